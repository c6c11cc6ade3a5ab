/*
 * Groups three nullable ss_data blocks under the csj, gromore and ylh keys.
 */
package com.zalratec.vmnovel.data.entity

class AdInitConfig : BaseBean() {
    var ads_csj: AdInfoResp.ss_data? = null
    var ads_gromore: AdInfoResp.ss_data? = null
    var ads_ylh: AdInfoResp.ss_data? = null
}
