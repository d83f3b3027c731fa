/*
 * Response code and message; mResCode starts at -1 rather than 0.
 */
package com.evnetix.mobileclient.bean;

public class ResEntity extends BaseEntity {
    public int mResCode;
    public String mResMessage;

    public ResEntity() {
        super();
        mResCode = -1;
    }
}
