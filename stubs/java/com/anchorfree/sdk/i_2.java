/*
 * Stand-in for the VPN SDK's connection-test service class (the SDK is not served): e is its
 * logger, which the tree's connection-test steps log through.
 */
package com.anchorfree.sdk;

import logging.Logger;

public class i_2 {
    public static final Logger e = new Logger("ConnectionTestService");
}
