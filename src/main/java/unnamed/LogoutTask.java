package unnamed;

import cn.zhui.client2736040.OptionListActivity;

final class LogoutTask implements Runnable {
    final LogoutConfirmListener host;

    LogoutTask(LogoutConfirmListener logoutConfirmListener) {
        this.host = logoutConfirmListener;
    }

    public final void run() {
        try {
            OptionListActivity activity = this.host.host.owner.activity;

            String url = AppConfig.getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLogout." + AppConfig.pageExt
                    + "?" + AppConfig.getCommonParams(activity);
            ResultStatus status = new ResultStatus(
                    HttpUtil.request(activity, url, 0, true, false)
                            .getObject("StatusInfo"));
            if (status.success) {
                this.host.host.owner.activity.handler.post(new LogoutSuccessTask(this));
            } else {
                this.host.host.owner.activity.handler.post(new LogoutFailureTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
