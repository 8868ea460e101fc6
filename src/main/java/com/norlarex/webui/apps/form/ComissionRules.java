/*
 * Shared data access for the commission screens. It loads doctors, works out pending commissions
 * on sales invoice lines, lays out two grids, and looks up a partner's location and user.
 * getCommissionNoProcessedIP does the main work: it reads pending invoice lines, runs one rule
 * query per line against smj_ComissionRules, and derives each line's total from either a
 * percentage or a cash amount. The header methods and column class methods come in pairs whose
 * counts and order must stay aligned: nine columns for the detail grid and four for the result
 * grid. Every query runs without a named transaction and logs errors instead of throwing them.
 */
package com.norlarex.webui.apps.form;

import com.norlarex.salud.entity.MComissionTO;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.Vector;
import java.util.logging.Level;

import org.compiere.minigrid.IMiniTable;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;

public class ComissionRules {
	
	/**	Static Logger	*/
	public static CLogger			log = CLogger.getCLogger(ComissionRules.class);

	
	/**
	 * 	Active doctors of the current client
	 *	@return Vector of rows
	 */
	protected Vector<Vector<Object>> getDoctor() {
		
		StringBuffer sql = new StringBuffer ();
		sql.append ("SELECT b.c_bpartner_id, b.name FROM c_bpartner b ");
		sql.append ("WHERE b.isactive = 'Y' AND b.isdoctor = 'Y'  ");
		
		int clientId = Env.getAD_Client_ID (Env.getCtx ());
		sql.append (" AND b.ad_client_id = " + clientId + " ");
		sql.append(" ORDER BY b.name ASC ");
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), null);
			rs = pstmt.executeQuery ();

			Vector<Object> line = new Vector<Object> ();
			while (rs.next ())
			{
				// A new vector is needed for each row, because data keeps references; reusing one
				// vector would make every entry the same object.
				line = new Vector<Object> ();
				line.add (rs.getInt ("c_bpartner_id"));
				line.add (rs.getString ("name"));
				data.add (line);
			}
		}
		catch (Exception e)
		{
			log.log (Level.SEVERE, sql.toString (), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}
		return data;
	}   //  getDoctor
	
	/**
	 * Builds one MComissionTO per pending sales invoice line. The doctor is the business partner
	 * of the ad_user who is sales rep on the order line, while the invoice partner is read as the
	 * patient. An idDoctor of 0 or less means all doctors. The date range applies only when both
	 * dates are given.
	 */
	protected LinkedList<MComissionTO> getCommissionNoProcessedIP(Date dateStart, Date dateEnd, Integer idDoctor) {
		
		StringBuffer sql = new StringBuffer ();
		sql.append ("SELECT  c.c_order_id, x.C_OrderLine_id, l.m_product_id, m.name AS productName, l.linenetamt, l.qtyinvoiced, x.salesrep_id, ");
		sql.append ("u.C_BPartner_id as doctorID, (SELECT b.name FROM C_BPartner b WHERE b.C_BPartner_id = u.C_BPartner_id ) AS doctorName, ");
		sql.append ("c.C_Invoice_id, c.documentno AS docInvoice, l.C_InvoiceLine_id, c.C_BPartner_id, p.name AS patientName, c.dateinvoiced AS createdInvoice, ");
		sql.append ("z.salesrep_id AS repOrder, z.documentno AS docOrder ");
		sql.append ("FROM C_Invoice c, C_InvoiceLine l, ad_user u, C_BPartner p, m_product m , C_OrderLine x, C_Order z  ");
		// Only active sales invoices (IsSOTrx='Y') with an id of at least 1000000 are considered.
		sql.append ("WHERE c.isactive = 'Y' AND c.IsSOTrx='Y' and c.C_Invoice_id >= 1000000  AND c.C_Invoice_id = l.C_Invoice_id ");
		sql.append ("AND u.ad_user_id = x.salesrep_id  AND c.C_BPartner_id = p.C_BPartner_id AND x.C_OrderLine_id = l.C_OrderLine_id ");
		sql.append ("AND m.m_product_id = l.m_product_id AND c.c_order_id = z.c_order_id ");
		// A line counts as pending when its CommissionProcessed flag is null or 'C'; any other
		// value excludes it.
		sql.append ("AND (l.CommissionProcessed IS NULL OR l.CommissionProcessed = 'C') ");
		
		if (idDoctor > 0) {
			sql.append ("AND  u.C_BPartner_id = " + idDoctor + " ");
		}
		
		if (dateStart != null && dateEnd != null) {
			// These two placeholders are added only when both dates are present, and the same test
			// below binds them. The two conditions must stay identical, or the parameter count
			// will not match the SQL.
			sql.append ("AND c.dateinvoiced BETWEEN ? AND ? ");
		}
		
		// Sorting keeps the lines of one doctor and one invoice next to each other in the list.
		sql.append (" ORDER BY doctorName,  c.C_Invoice_id, l.C_InvoiceLine_id ASC ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		LinkedList<MComissionTO> lista = new LinkedList<MComissionTO>();
		
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), null);
			if (dateStart != null && dateEnd != null) {
				pstmt.setTimestamp(1, new Timestamp(dateStart.getTime()));
				pstmt.setTimestamp(2, new Timestamp(dateEnd.getTime()));
			}
			rs = pstmt.executeQuery ();
			
			while (rs.next()) {
				
				MComissionTO mct = new MComissionTO();
				mct.setC_Order_id(rs.getInt("C_Order_id"));
				mct.setDocOrder(rs.getString("docOrder"));
				mct.setC_OrderLine_id(rs.getInt("C_OrderLine_id"));
				mct.setM_product_id(rs.getInt("m_product_id"));
				mct.setProductName(rs.getString("productName"));
				// The line's net amount is stored as priceactual and is the base for percentage
				// commissions.
				mct.setPriceactual(rs.getBigDecimal("linenetamt"));
				mct.setQty(rs.getBigDecimal("qtyinvoiced"));
				// SalesRep_ID here is the order line's rep (x.salesrep_id); the order header's rep
				// comes back as repOrder.
				mct.setSalesRep_id(rs.getInt("SalesRep_ID"));
				mct.setC_Invoice_id(rs.getInt("C_Invoice_id"));
				mct.setDocInvoice(rs.getString("docInvoice"));
				mct.setC_InvoiceLine_id(rs.getInt("C_InvoiceLine_id"));
				mct.setDoctorID(rs.getInt("doctorID"));
				mct.setDoctorName(rs.getString("doctorName"));
				mct.setPatientName(rs.getString("patientName"));
				mct.setCreatedInvoice(rs.getDate("createdInvoice"));
				
				// rule string
				StringBuffer sqlCom = new StringBuffer();
				sqlCom.append("SELECT r.m_product_category_id, r.PercentageComission, r.CashComission, r.isprevioustreating ");
				sqlCom.append("FROM smj_ComissionRules r WHERE r.isactive = 'Y' AND m_product_id = " + rs.getInt("m_product_id") + " ");
				sqlCom.append("AND c_bpartner_id = " + rs.getInt("doctorID") + " ");
				
				// When the order header rep equals the line rep, rules with isprevioustreating 'Y'
				// apply. Otherwise 'N' rules apply, and the doctor name is also stored as
				// nameDocAd.
				if (rs.getInt("repOrder") == rs.getInt("SalesRep_ID")) {
					// Query IP doctor
					sqlCom.append("AND isprevioustreating = 'Y' ");
				
				} else {
					// Query IP Ad doctor
					mct.setNameDocAd(rs.getString("doctorName"));
					sqlCom.append("AND isprevioustreating = 'N' ");
				}
				
				// query db
				PreparedStatement pstmtCom = null;
				ResultSet rsCom = null;
				try {
					// Runs while the outer result set is still open, so there is one extra query
					// for each invoice line.
					pstmtCom = DB.prepareStatement (sqlCom.toString (), null);
					rsCom = pstmtCom.executeQuery ();
					
					// Only the first matching rule is used, and the query has no ORDER BY. If no
					// rule matches, the rule fields stay unset and no total is computed below.
					if (rsCom.next()) {
						// para los que coinciden el aspecto 
						mct.setM_product_category_id(rsCom.getInt("m_product_category_id"));
						mct.setPercentageComission(rsCom.getBigDecimal("PercentageComission"));
						mct.setCashComission(rsCom.getBigDecimal("CashComission"));
					}
					
					
				} catch (Exception ex) {
					// A failed rule query is logged, and the line is still added to the list
					// without rule values.
					log.log (Level.SEVERE, sqlCom.toString (), ex);
				} finally {
					DB.close(rsCom, pstmtCom);
				}

				// set total
				if (mct.getPercentageComission() != null && mct.getPercentageComission().compareTo(Env.ZERO) > 0) {
					// valor de porcentaje
					mct.setPercentageCash(true);
					BigDecimal total = mct.getPriceactual().multiply(mct.getPercentageComission());
					// Dividing by 100 always gives an exact BigDecimal result, so this divide
					// cannot throw for a non-terminating quotient.
					mct.setTotal(total.divide(new BigDecimal(100)));
				} else if  (mct.getCashComission() != null && mct.getCashComission().compareTo(Env.ZERO) > 0) {
					// valor de cash
					mct.setPercentageCash(false);
					mct.setTotal(mct.getCashComission().multiply(mct.getQty()));
				}
				
				// Lines with neither a positive percentage nor a positive cash amount are still
				// added, with no total set.
				lista.add(mct);
			}
		}
		catch (Exception e)
		{
			// If the outer query fails partway, the lines built so far are returned.
			log.log (Level.SEVERE, sql.toString (), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}
		return lista;
	}   //  getCommissionNoProcessedIP
	

	/**
	 * 	Table Column Header
	 *	@return Vector of column names
	 */
	public Vector<String> getTableColumnNames ()
	{
		// Nine headers in the order setTableColumnClass types them. Each key is translated with
		// Msg.translate for the login context.
		Vector<String> columnNames = new Vector<String> ();
		columnNames.add (Msg.translate (Env.getCtx(), "doctor"));
		columnNames.add (Msg.translate (Env.getCtx(), "C_Invoice_id"));
		columnNames.add (Msg.translate (Env.getCtx(), "created"));
		
		columnNames.add (Msg.translate (Env.getCtx(), "m_product_id"));
		columnNames.add (Msg.translate (Env.getCtx(), "C_BPartner_id"));
		columnNames.add (Msg.translate (Env.getCtx(), "itemValue"));
		columnNames.add (Msg.translate (Env.getCtx(), "PercentOrCash"));
		columnNames.add (Msg.translate (Env.getCtx(), "qtyinvoiced"));
		columnNames.add (Msg.translate (Env.getCtx(), "total"));
		
		return columnNames;
	}   //  getTableColumnNames
	
	/**
	 * Four headers for the result grid, paired with setTableColumnClassResult. The last header is
	 * a fixed literal and is not translated.
	 */
	public Vector<String> getTableColumnNamesResult ()
	{
		Vector<String> columnNames = new Vector<String> ();
		columnNames.add (Msg.translate (Env.getCtx(), "doctor"));
		columnNames.add (Msg.translate (Env.getCtx(), "C_Invoice_id"));
		
		columnNames.add (Msg.translate (Env.getCtx(), "total"));
		columnNames.add (".....          ");
		
		
		return columnNames;
	}   //  getTableColumnNamesResult

	/**
	 * 	Set Table Column Class
	 *	@param table table
	 */
	public void setTableColumnClass (IMiniTable table) {
		int i = 0;
		
		table.setColumnClass (i++, String.class, true);		//	0-Doctor
		table.setColumnClass (i++, String.class, true);		//	1-C_Invoice_ID
		table.setColumnClass (i++, String.class, true);		//	2-created
		
		table.setColumnClass (i++, String.class, true);		//	3-m_product_id
		table.setColumnClass (i++, String.class, true);		//	4-C_BPartner_id
		table.setColumnClass (i++, String.class, true);		//	5-itemValue
		
		table.setColumnClass (i++, String.class, true);		//	6-PercentOrCash
		table.setColumnClass (i++, String.class, true);		//	7-Qty
		table.setColumnClass (i++, String.class, true);		//	8-total
		
		table.autoSize ();
	}   //  setTableColumnClass
	
	/**
	 * Types the four result columns as String. The column labelled Check at index 3 is also typed
	 * String.
	 */
	public void setTableColumnClassResult (IMiniTable table) {
		int i = 0;
		
		table.setColumnClass (i++, String.class, true);		//	0-Doctor
		table.setColumnClass (i++, String.class, true);		//	1-C_Invoice_ID
		table.setColumnClass (i++, String.class, true);		//	2-total
		table.setColumnClass (i++, String.class, true);		//	3-Check
		
		table.autoSize ();
	}
	
	/**
	 * 	Gets the active location of a business partner
	 *	@param bpartnerValue business partner id
	 *	@return location id, -1 if not found
	 */
	protected Integer getLocacionPartner (Integer bpartnerValue) {
		
		Integer location = -1;
		
		StringBuffer sql = new StringBuffer ();
		sql.append (" select c_bpartner_location_ID from c_bpartner_location where isactive = 'Y' ");
		sql.append ("and c_bpartner_ID =  " + bpartnerValue + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), null);
			rs = pstmt.executeQuery ();
			
			rs.next();
			location = rs.getInt("c_bpartner_location_ID");
		}
		catch (Exception e)
		{
			log.log (Level.SEVERE, sql.toString (), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return location;
	}   //  getLocacionPartner
	
	/**
	 * 	Gets the active user of a doctor
	 *	@param idDoctor doctor business partner id
	 *	@return user id, -1 if not found
	 */
	protected Integer getSalesRep (Integer idDoctor) {
		
		StringBuffer sql = new StringBuffer ();
		sql.append (" select ad_user_id from ad_user where isactive = 'Y' ");
		sql.append ("and c_bpartner_id = " + idDoctor + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Integer data = -1;
		
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), null);
			rs = pstmt.executeQuery ();
			
			if (rs.next()) {
				data = rs.getInt("ad_user_id");
			}
		}
		catch (Exception e)
		{
			log.log (Level.SEVERE, sql.toString (), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}

		return data;
	}   //  getSalesRep
}
