/*
 * Extends PairValue with a description, level and proposal, and reports the description as its
 * value.
 */
package cn.org.dorradex.model;

import java.io.Serializable;

public class YinHuanDescModel extends PairValue implements Serializable {

    private static final long serialVersionUID = 6059722821075919597L;
    private String desc;
    /**
     * Public field, unlike the others, so callers read and write it directly.
     */
    public String level;
    /**
     *整改建议
     */
    private String proposal;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    /**
     * Returns desc, so setDesc changes what getValue yields.
     */
    @Override
    public String getValue() {
        return desc;
    }
}
