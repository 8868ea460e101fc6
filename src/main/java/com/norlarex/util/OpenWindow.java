/*
 * Zooms to one record when run: it restricts table to "<table>_ID= <record>" (table C_Order with
 * record 7 gives C_Order_ID= 7) and opens window windowId; set all three fields before running it.
 */
package com.norlarex.util;

import org.adempiere.webui.apps.AEnv;
import org.compiere.model.MQuery;

public class OpenWindow implements Runnable {
    
    public Integer windowId;
    public String table;
    public Integer record;
    
    public void run() {
        
        String whereString = " " + table + "_ID= " + record + " ";
        
        MQuery query = new MQuery(table);
        query.addRestriction(whereString);
        
        int AD_Window_ID = windowId;
        
        AEnv.zoom(AD_Window_ID, query);
        
    }
}
