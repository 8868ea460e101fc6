/*
 * Empty callout class; it defines no callout methods.
 */
package com.norlarex.callout;

import org.compiere.model.CalloutEngine;

public class CalloutFillName extends CalloutEngine {
}
