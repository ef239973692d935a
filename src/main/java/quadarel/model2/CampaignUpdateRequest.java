/*
 * Pairs a campaign name with a source code in a serializable request body. toString prints both
 * values in quotes for logging.
 */
package quadarel.model2;

import java.io.Serializable;

public class CampaignUpdateRequest implements Serializable {
    private String campaign;
    private String sourceCode;

    public String getCampaign() {
        return this.campaign;
    }

    public String getSourceCode() {
        return this.sourceCode;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    @Override
    public String toString() {
        // Fields that were never set print as campaign='null' or sourceCode='null', so an unset
        // value can be told apart from an empty one, which prints as ''.
        return "UpdateRequest{, campaign='" + this.campaign + "', sourceCode='" + this.sourceCode + "'}";
    }
}
