/*
 * Runs code once permissions are held. The list form asks only for the missing permissions and
 * maps a refusal back to their paired reasons. The group form takes that path below Android 11 and
 * otherwise sends the user to the all-files settings screen. Every request goes through
 * launchOnce, whose numbered keys let several requests share one activity.
 */
package com.evraria.module_permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Named sets of permissions, each with the reason shown when it is refused.
 */
enum class PermissionGroup(val reason: String, val permissions: List<String>) {
    /**
     * Writing into the shared gallery: all-files access from Android 11 on, granted in the
     * system settings, and the storage permissions before that.
     */
    STORAGE_MANAGE_EXTERNAL(
        "存储",
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
}

/**
 * The counter is process-wide, so no two registrations get the same key.
 */
private val requestKeys = AtomicInteger()

/**
 * Runs block once every listed permission is granted, asking for the missing ones first; a
 * refusal runs nothing and tells the user the non-empty reasons paired with the permissions.
 */
fun ComponentActivity.requestPermission(permissions: List<Pair<String, String>>, block: () -> Unit) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it.first) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        block()
        return
    }
    // One refused permission counts as a refusal; only the missing permissions' reasons are shown.
    launchOnce(
        ActivityResultContracts.RequestMultiplePermissions(),
        missing.map { it.first }.toTypedArray()
    ) { result ->
        if (result.values.all { it }) block() else showRefused(missing.map { it.second })
    }
}

/**
 * Runs block once the group is granted.
 */
fun ComponentActivity.requestPermission(group: PermissionGroup, block: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // Each permission carries the group reason, so refusing both storage permissions shows
        // that reason once after distinct.
        requestPermission(group.permissions.map { it to group.reason }, block)
        return
    }
    if (Environment.isExternalStorageManager()) {
        block()
        return
    }
    // From Android 11 on, group.permissions are not checked at all.
    launchOnce(
        ActivityResultContracts.StartActivityForResult(),
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
    ) {
        // The result code is ignored and access is read again, so the RESULT_CANCELED that
        // AvatarTest sends ends in the refusal toast.
        if (Environment.isExternalStorageManager()) block() else showRefused(listOf(group.reason))
    }
}

/**
 * Launches contract through the activity's result registry, which also works after the activity
 * has started, and unregisters once the result arrives.
 */
private fun <I, O> ComponentActivity.launchOnce(
    contract: ActivityResultContract<I, O>,
    input: I,
    onResult: (O) -> Unit
) {
    // A var lets the callback reach the launcher that register returns.
    var launcher: ActivityResultLauncher<I>? = null
    launcher = activityResultRegistry.register("permission#${requestKeys.incrementAndGet()}", contract) {
        // Unregisters before onResult, so a throwing onResult still frees the key.
        launcher?.unregister()
        onResult(it)
    }
    launcher.launch(input)
}

private fun Context.showRefused(reasons: List<String>) {
    // Blank reasons are dropped and repeats merged, so ["", A, A] gives A; if none remain, the
    // toast has no reason part.
    val why = reasons.filter { it.isNotEmpty() }.distinct().joinToString("、")
    Toast.makeText(this, if (why.isEmpty()) "未获得权限" else "未获得权限：$why", Toast.LENGTH_SHORT).show()
}
