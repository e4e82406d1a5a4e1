package com.lordalia.mtd;

import com.lordalia.paysdk.utils.PayLog;

/**
 * The SDK's log under the name the zenranex screens use; CC and zz are PayLog's.
 */
public class LOG extends PayLog {
}
