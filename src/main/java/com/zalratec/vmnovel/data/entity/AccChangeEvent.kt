/*
 * Holds a single mutable headurl string and has no other members.
 */
package com.zalratec.vmnovel.data.entity

class AccChangeEvent(var headurl:String){
}
