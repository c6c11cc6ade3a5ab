/*
 * Login result with a nullable login_type and token, both null until set.
 */
package com.zalratec.vmnovel.data.entity

class LoginBean {
    var login_type: Int? = null
    var token: String? = null
}
