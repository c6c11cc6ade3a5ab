/*
 * Holds a category's optional id, null by default, and its name, empty by default.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

class ClassicCategory(var id: Int? = null, var name: String = "")
