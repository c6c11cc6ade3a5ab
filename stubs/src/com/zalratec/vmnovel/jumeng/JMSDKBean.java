// Stand-in for the JM ad kit (not served): the API ad answer (no field is read).
package com.zalratec.vmnovel.jumeng;

public class JMSDKBean {
}
