/*
 * A Runnable that sets up crash reporting: it logs the device manufacturer, starts CrashReport and
 * then Bugly, and finally records the step through app.logUmAndBy.
 */
package com.zalratec.vmnovel;

import com.blankj.utilcode.util.DeviceUtils;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

class CrashReportInitTask implements Runnable {
    final XsApp app;

    CrashReportInitTask(XsApp app) {
        this.app = app;
    }

    @Override
    public void run() {

        MLog.e("--机型--->" + DeviceUtils.getManufacturer());

        DeviceUtils.getManufacturer().hashCode();
        // Both init calls use the application context and the same bugly_app_id string resource.
        CrashReport.initCrashReport(app.getApplicationContext(), FunUtils.INSTANCE.getResourceString(R.string.bugly_app_id), false);
        Bugly.init(app.getApplicationContext(), FunUtils.INSTANCE.getResourceString(R.string.bugly_app_id), false);
        app.logUmAndBy("Bugly");
    }
}
