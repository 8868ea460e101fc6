package com.norlarex.util;

import org.adempiere.webui.apps.AEnv;
import org.compiere.model.MQuery;

/**
 * Static helpers that open a window filtered to a single record. Every method returns true
 * whatever happens.
 */
public class ShowWindow {
	
	
	/**
	 * Abre un Cierre de Caja en particular.
	 * @param elementId del cierre de caja.
	 * @return true
	 */
	public static boolean openCloseCash(Integer elementId) {
	    
		// A null elementId is appended as the text "null", giving " smj_closecash_ID= null ",
		// which matches no row.
		String whereString = " smj_closecash_ID= " + elementId + " ";
		
		MQuery query = new MQuery("smj_closecash");
		query.addRestriction(whereString);
		
		int AD_Window_ID = 1000004; 
		
		// Opens the given window with the restriction applied as its query.
		AEnv.zoom(AD_Window_ID, query);
		
		return true;
		
	}
	
	/**
	 * Abre el comprobante de Venta.
	 * @param invoiceId del documento.
	 * @return
	 */
	public static boolean openInvoiceCustomer(Integer invoiceId) {
	    
	    String whereString = " C_Invoice_ID= " + invoiceId + " ";
        
        MQuery query = new MQuery("C_Invoice");
        query.addRestriction(whereString);
        
        // openInvoiceVendor uses the same table and restriction; only this window id differs.
        int AD_Window_ID = 167;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;
	}

   /**
     * Abre el comprobante de Compra.
     * @param invoiceId del documento.
     * @return
     */
    public static boolean openInvoiceVendor(Integer invoiceId) {
        
        String whereString = " C_Invoice_ID= " + invoiceId + " ";
        
        MQuery query = new MQuery("C_Invoice");
        query.addRestriction(whereString);
        
        // Same table and restriction as openInvoiceCustomer; only the window id differs.
        int AD_Window_ID = 183;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;
    }	
	
	
    /**
     * Abre un comprobante de pago.
     * @param elementId
     * @return
     */
    public static boolean openPayment(Integer elementId) {
        
        String whereString = " C_Payment_ID= " + elementId + " ";
        
        MQuery query = new MQuery("C_Payment");
        query.addRestriction(whereString);
        
        int AD_Window_ID = 195;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;
    }

    /**
     * Abre una ventana de partner a partir de su Id.
     * @param elementId
     * @return
     */
    public static boolean openPartnerWebPOS(Integer elementId) {
        
        String whereString = " C_BPartner_ID= " + elementId + " ";
        
        MQuery query = new MQuery("C_BPartner");
        query.addRestriction(whereString);
        
        int AD_Window_ID = 1000002;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;
    }
    
    
    /**
     * Abre una orden de Venta.
     * @param elementId
     * @return
     */
    public static boolean openSalesOrder(Integer elementId) {
        
        String whereString = " C_Order_ID= " + elementId + " ";
        
        MQuery query = new MQuery("C_Order");
        query.addRestriction(whereString);
        
        // openPurchaseOrder builds the same C_Order restriction; only the window id differs.
        int AD_Window_ID = 143;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;
        
    }
    
    
    /**
     * Abre una orden de Compra.
     * @param elementId
     * @return
     */
    public static boolean openPurchaseOrder(Integer elementId) {
        
        String whereString = " C_Order_ID= " + elementId + " ";
        
        MQuery query = new MQuery("C_Order");
        query.addRestriction(whereString);
        
        int AD_Window_ID = 181;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;
        
    }
    
    
    
    /**
     * Abre una solicitud Request.
     * @param elementId del Request.
     * @return
     */
    public static boolean openRequestOrder(Integer elementId) {
        
        String whereString = " R_Request_ID= " + elementId + " ";
        
        MQuery query = new MQuery("R_Request");
        query.addRestriction(whereString);
        
        int AD_Window_ID = 1000044;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;        
    }
    
    
    
    /**
     * Abre una ventana que le indiquemos.
     * @param windowId Id de la ventana.
     * @param table Tabla sobre la que vamos a abrir la ventana.
     * @param record Registro que le pasamos.
     * @return
     */
    public static boolean openWindow(Integer windowId, String table, Integer record) {
        
        // The table name must be the prefix of its key column. For example, table "C_Payment" and
        // record 42 give " C_Payment_ID= 42 ".
        String whereString = " " + table + "_ID= " + record + " ";
        
        MQuery query = new MQuery(table);
        query.addRestriction(whereString);
        
        // Unboxing throws NullPointerException when windowId is null.
        int AD_Window_ID = windowId;
        
        AEnv.zoom(AD_Window_ID, query);
        
        return true;
    }   

    
    
    /**
     * Same result as openWindow, but the zoom is handed to the desktop as a task. The window opens
     * after this method has already returned true.
     */
    public static boolean openWindowAsync(Integer windowId, String table, Integer record) {
        
        OpenWindow ow = new OpenWindow();
                
        ow.windowId = windowId;
        ow.table = table;
        ow.record = record;
        
        AEnv.executeAsyncDesktopTask(ow);
                
        return true;
    }
    
    
    
    /**
     * The int button is boxed into OpenMessage.button. The dialog is shown later as a desktop
     * task, and true is returned at once.
     */
    public static boolean showMessageAsync(String message, String title, int button, String icon) {
        
        OpenMessage om = new OpenMessage();
        
        om.message = message;
        om.title = title;
        om.button = button;
        om.icon = icon;
        
        AEnv.executeAsyncDesktopTask(om);
        
        return true;
    }
}
