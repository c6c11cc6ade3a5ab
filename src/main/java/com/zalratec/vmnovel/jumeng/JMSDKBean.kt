package com.zalratec.vmnovel.jumeng

class JMSDKBean
