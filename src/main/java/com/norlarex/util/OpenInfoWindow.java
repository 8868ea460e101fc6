/*
 * Carries info-window settings in public fields; run is empty, so executing it does nothing.
 */
package com.norlarex.util;

public class OpenInfoWindow implements Runnable {
    public int windowNo;
    public String whereClause;
    public String queryValue;
    public boolean isSOTrx;
    public boolean multiple;
    
    public void run() {
    }
}
