/*
 * Holds an image string and a text string as one immutable value.
 */
package com.evraria.module_main.fragment.data

data class Classify(val img: String, val text: String)
