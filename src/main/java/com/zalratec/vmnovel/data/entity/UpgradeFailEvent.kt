/*
 * Declares a class with no fields or methods, serving purely as a type.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeFailEvent
