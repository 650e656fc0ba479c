/*
 * Holds a byte size together with its breakdown into child size nodes.
 */
package com.gu.toolargetool

data class SizeTree(val key: String, val totalSize: Int, val subTrees: List<SizeTree>)
