/*
 * Reads lookup data for a billing form: the active doctors as [id, name] rows, and the order id
 * for a document number within a client. Each method opens its own named transaction, runs one
 * query, logs any SQL error instead of throwing, and closes the result set, statement and
 * transaction in finally. Callers get an empty list or -1 when nothing matched or the query
 * failed.
 */
package com.norlarex.webui.apps.form;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Trx;

public class BillingBlock {

	/** Log - */
	public static CLogger log = CLogger.getCLogger(BillingBlock.class);
	
    /**
     * Unlike ClinicDoctor.getDoctor, this list has no leading empty row and no client filter, and
     * it also lists doctors that have no location.
     */
    protected Vector<Vector<Object>> getDoctor()
    {
        StringBuffer sql = new StringBuffer();
        sql.append("select distinct b.c_bpartner_id, b.name from c_bpartner b ");
        sql.append("where b.isactive = 'Y' and b.isdoctor = 'Y'  ");
        sql.append("order by b.name  asc");
        
        
        // Each call gets a new transaction name; closing it in finally ends it whether or not the
        // query succeeds.
        Trx trx = Trx.get(Trx.createTrxName("AL"), true);
        Vector<Vector<Object>> data = new Vector<Vector<Object>>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = DB.prepareStatement(sql.toString(), trx.getTrxName());
            rs = pstmt.executeQuery();
            Vector<Object> line = new Vector<Object>();
            while (rs.next()) {
	            line = new Vector<Object>();
	            line.add(rs.getInt("c_bpartner_id"));
	            line.add(rs.getString("name"));
	            data.add(line);
            }
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		trx.close();
    		rs = null; pstmt = null;
        } 
        return data;
    }

    protected Integer getOrderId(String documentNo, Integer clientId)
    {
        StringBuffer sql = new StringBuffer();
        sql.append("select c_order_id from c_order where documentno = ?");
        sql.append(" and ad_client_id = " + clientId);
        
        Trx trx = Trx.get(Trx.createTrxName("AL"), true);
        // Stays -1 when no order has that document number in the client or when the query fails.
        Integer data = -1;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = DB.prepareStatement(sql.toString(), trx.getTrxName());
            pstmt.setString(1, documentNo);
            rs = pstmt.executeQuery();
            // If a document number repeats, only the first matching row is read.
            if (rs.next()) {
            	data = rs.getInt("c_order_id");
            }
        }
        catch (Exception e)
        {
            log.log(Level.SEVERE, sql.toString(), e);
         }
        finally
        {
        	DB.close(rs, pstmt);
    		trx.close();
    		rs = null; pstmt = null;
        } 
        return data;
    }
    
}
