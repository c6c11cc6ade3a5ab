/*
 * Carries one immutable flag, isLogin, fixed when the instance is built.
 */
package com.zalratec.vmnovel.data.entity

class LoginInOrOutEvent(val isLogin:Boolean){
}
