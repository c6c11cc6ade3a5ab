/*
 * Carries a single mutable video_msg string and has no other members.
 */
package com.zalratec.vmnovel.data.entity

class ShowChapterAdEvent(var video_msg:String){
}
