// Stand-in for Huawei Scan Kit's WriterException: a code could not be encoded.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(Throwable cause) {
        super(cause);
    }
}
