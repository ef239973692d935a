/*
 * Holds three page-flow settings as strings that the constructor fills with defaults and setters
 * can replace. ZERO, ONE and TWO give the string codes the fields hold, and callers compare them
 * with equals.
 */
package quadarel.model;

import java.io.Serializable;

public class PageFlowConfig implements Serializable {

    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String TWO = "2";

    /**
     * homeMainFunctonType : 主界面主功能按钮类型
     * loadingSteps : 加载页步骤配置
     * subscriptionInformation : 订阅信息显示位置
     */
    private String loadingSteps;
    private String homeMainFunctonType;
    private String subscriptionInformation;

    public PageFlowConfig() {
        // Default is a semicolon-separated list of four step codes, so readers split on ";" to get
        // them.
        loadingSteps = "1;2;3;4";
        // This default differs from UserConfigResponse, whose field of the same name starts at
        // "1".
        homeMainFunctonType = ZERO;
        subscriptionInformation = ONE;
    }

    public String getHomeMainFunctonType() {
        return homeMainFunctonType;
    }

    public String getLoadingSteps() {
        return loadingSteps;
    }

    public String getSubscriptionInformation() {
        return subscriptionInformation;
    }

    public void setHomeMainFunctonType(String homeMainFunctonType) {
        this.homeMainFunctonType = homeMainFunctonType;
    }

    public void setLoadingSteps(String loadingSteps) {
        this.loadingSteps = loadingSteps;
    }

    public void setSubscriptionInformation(String subscriptionInformation) {
        this.subscriptionInformation = subscriptionInformation;
    }
}
