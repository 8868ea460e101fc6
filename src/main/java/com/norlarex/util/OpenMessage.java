/*
 * Runnable that shows a message dialog built from its public fields, which must be set before it
 * runs.
 */
package com.norlarex.util;

import org.adempiere.webui.component.Messagebox;

public class OpenMessage implements Runnable {
    
    public String message, title;
    public Integer button;
    public String icon;
    
    public void run() {
        Messagebox.showDialog(message, title, button, icon);
    }
}
