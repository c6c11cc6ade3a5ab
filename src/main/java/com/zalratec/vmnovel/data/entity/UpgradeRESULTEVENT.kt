/*
 * Declares an empty class: no fields, methods or supertype beyond Any.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeRESULTEVENT
