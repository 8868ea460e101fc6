/*
 * Ends one patient encounter by billing it, unless the encounter is already in the attended state.
 * It reads the encounter's calendar slot and doctor, finds the doctor's sales user and the
 * patient's location, and when both exist creates a drafted sales order with one line for the
 * configured product, priced from the configured price list. The order and the attended state of
 * both the encounter and the slot are saved in one new transaction, and the user then gets a
 * message and the order window. Lookups run outside that transaction and return -1 or an empty map
 * when nothing is found, which doIt treats as missing data.
 */
package com.norlarex.salud.process;

import com.norlarex.salud.model.MSmjCalendar;
import com.norlarex.salud.model.MSmjPatientEncounter;
import com.norlarex.util.ShowWindow;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;

import org.adempiere.webui.apps.AEnv;
import org.adempiere.webui.component.Messagebox;
import org.compiere.model.MOrder;
import org.compiere.model.MOrderLine;
import org.compiere.model.MQuery;
import org.compiere.model.MSysConfig;
import org.compiere.process.SvrProcess;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Trx;

/**
 * Ends a patient encounter: creates a sales order for the consultation
 * and marks the encounter and its calendar entry as attended.
 */
public class GenerateEndDate extends SvrProcess
{
	private static CLogger log = CLogger.getCLogger(GenerateEndDate.class);

	private int p_Record_ID = 0;

	/**
	 * These values are read for each run, using the client and context of the user who starts
	 * it. A missing or non-numeric setting makes parseInt fail, and the process cannot start.
	 */
	public int clientId = Env.getAD_Client_ID(Env.getCtx());
	public int orgId = Env.getAD_Org_ID(Env.getCtx());
	
	private final String msgInvoice = Msg.translate(Env.getCtx(), "msgInvoice");
	private final Integer CurrencyID = Integer.parseInt(MSysConfig.getValue("SMJ_CurrencyID", clientId));
	private final Integer PriceListID = Integer.parseInt(MSysConfig.getValue("SMJ_PriceListID", clientId));
	private final Integer ProductID = Integer.parseInt(MSysConfig.getValue("SMJ_ProductID", clientId));
	private final Integer stateAttended = Integer.parseInt(MSysConfig.getValue("SMJ_StateAttended", clientId));
	private final Integer C_DocTypeTarget_ID = Integer.parseInt(MSysConfig.getValue("SMJ_C_DocTypeTarget_ID", clientId));
	private final String endedDate = Msg.translate(Env.getCtx(), "endedDate").trim();
	private final String endedSucces = Msg.translate(Env.getCtx(), "endedSucces").trim();
	private final String dateInformation = Msg.translate(Env.getCtx(), "dateInformation").trim();
	private final String NoLocationPatient = Msg.translate(Env.getCtx(), "NoLocationPatient").trim();
	private final String NoSalesRep = Msg.translate(Env.getCtx(), "NoSalesRep").trim();
	private final Integer C_ConversionType_ID = Integer.parseInt(MSysConfig.getValue("SMJ_C_ConversionType_ID", clientId));
	private final Integer C_PaymentTerm_ID = Integer.parseInt(MSysConfig.getValue("SMJ_C_PaymentTerm_ID", clientId));
	private final String stateAttendedDesc = Msg.translate(Env.getCtx(), "stateAttendedDesc").trim();	
	
	/**
	 * Filled by doIt and read by createOrder; -1 means not found.
	 */
	private Integer idSalesRep = -1;
	private Integer idLocationPartner = -1;
	private Integer idPartner = -1;
	
	/**
	 * Taken once when the process object is built, and used as both the order date and the
	 * accounting date.
	 */
	private Timestamp datime = new Timestamp((new Date()).getTime());

	protected void prepare()
	{
		p_Record_ID = getRecord_ID();
	} //	prepare

	
	protected String doIt() throws Exception
	{
		// An encounter already attended is not billed again; only a warning is shown.
		if(validState()){
			Messagebox.showDialog(endedDate, dateInformation, 1, "~./zul/img/msgbox/warning-btn.png");
			
		} else {
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT c.smj_calendar_id, c.c_bpartner_id, c.patientid, c.attentiondate, c.starttime, p.doctor ");
		sql.append("FROM smj_patient_encounter p, smj_calendar c ");
		sql.append("WHERE p.smj_calendar_id = c.smj_calendar_id ");
		sql.append("AND p.smj_patient_encounter_id = " + p_Record_ID + "  ");
		
	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Integer idDoctor = -1;
		Integer idCalendar = -1;
		String msg = "";
		
		
		try
		{
			pstmt = DB.prepareStatement (sql.toString(), null);
			rs = pstmt.executeQuery ();
			
			// With no matching row, getInt fails, the error is logged, and the ids keep their -1
			// values, which are passed on to the lookups as they are.
			rs.next ();
			idDoctor = rs.getInt("c_bpartner_id");
			idCalendar = rs.getInt("smj_calendar_id");
			idPartner = rs.getInt("patientid");
			// The doctor column, a dash and the slot start; this text is appended to the order
			// description after msgInvoice.
			msg = "" + rs.getString("doctor") + " - " + rs.getString("starttime");
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql.toString(), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}
		
		idSalesRep = getSalesRep(idDoctor);
		idLocationPartner = getLocationPartner(idPartner);
		
		// Create Order only if a patient location and a Sales Rep are found
		if (idLocationPartner > 0 && idSalesRep > 0){
			// createOrder returns a positive id or throws. The order, the encounter and the slot
			// are written in trx, so they are committed together; trx is closed whatever happens.
			Trx trx = Trx.get(Trx.createTrxName("AL"), true);
			try {
				// The patient id is passed as the order's business partner.
				Integer idOrder = createOrder(idDoctor, msg, idPartner, trx);	
				if(idOrder > 0){
					updatePatient(idCalendar, trx);
					if (!trx.commit())
						throw new IllegalStateException("Could not commit Order: " + idOrder);
					ShowWindow.showMessageAsync(endedSucces, dateInformation, 1, "~./zul/img/msgbox/warning-btn.png");
					ShowWindow.openWindowAsync(143, "c_order", idOrder);
					
				}else {
					trx.rollback();
				}
			} finally {
				trx.close();
			}
		} else if (idLocationPartner <= 0){
			ShowWindow.showMessageAsync(NoLocationPatient, dateInformation, 1, "~./zul/img/msgbox/warning-btn.png");
		} else if (idSalesRep <= 0){
			ShowWindow.showMessageAsync(NoSalesRep, dateInformation, 1, "~./zul/img/msgbox/warning-btn.png");
		}

		
		
	}
		return null;
	}
	
	
	
	
	/***
	 *  create Header and lines from specialists` receipt
	 *  
	 * @param idDoctor
	 * @param msg
	 * @param bpartnerValue
	 * @param trx
	 * @return
	 */
	private Integer createOrder(Integer idDoctor, String msg, Integer bpartnerValue, Trx trx){
		// Returns the saved order's id; each failure path throws instead.
		Integer orderId = 0;
		
		// If no active price exists, the map is empty and no order is made.
		HashMap<String, BigDecimal> price = getPrice(ProductID);
		if (price.isEmpty())
			throw new IllegalStateException("No price for Product: " + ProductID);
		
		
		// The header uses the passed transaction, the context organization, and the patient and
		// patient location as partner. The standard price serves as both line total and grand
		// total, since there is one line of quantity one. It is saved as drafted with Complete as
		// the next action and is not completed here.
		MOrder myOrder = new MOrder(Env.getCtx(), 0, trx.getTrxName());
		myOrder.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
		myOrder.setIsActive(true);
		myOrder.setDateOrdered(datime);
		myOrder.setDateAcct(datime);
		myOrder.setC_BPartner_ID(bpartnerValue);
		myOrder.setC_BPartner_Location_ID(idLocationPartner);
		myOrder.setC_DocType_ID(C_DocTypeTarget_ID);
		myOrder.setC_Currency_ID(CurrencyID);
		myOrder.setM_PriceList_ID(PriceListID);
		myOrder.setSalesRep_ID(idSalesRep);
		myOrder.setDescription(msgInvoice + msg);
		myOrder.setIsSOTrx(true);
		myOrder.setC_DocTypeTarget_ID(C_DocTypeTarget_ID);
		myOrder.setDocStatus(MOrder.DOCSTATUS_Drafted);
		myOrder.setDocAction(MOrder.DOCACTION_Complete);
		myOrder.setTotalLines(price.get("pricestd"));
		myOrder.setGrandTotal(price.get("pricestd"));
		myOrder.setIsApproved(true);
		myOrder.setInvoiceRule(MOrder.INVOICERULE_AfterDelivery);
		myOrder.setDeliveryRule(MOrder.DELIVERYRULE_Force);
		myOrder.setCopyFrom("N");
		myOrder.setC_PaymentTerm_ID(C_PaymentTerm_ID);
		myOrder.setC_ConversionType_ID(C_ConversionType_ID);
		myOrder.setAmountTendered(Env.ZERO);
		myOrder.setAmountRefunded(Env.ZERO);
		
		Boolean pok = myOrder.save();
		if(!pok){
			throw new IllegalStateException("Could not Create Order : " + myOrder.toString());
		}
		
		
		
		//******************** CREATE LINE *********************//
		
		MOrderLine line = new MOrderLine(Env.getCtx(), 0, trx.getTrxName());
		// The line joins the same transaction under the header's new id, with quantity one and the
		// three prices from the map; the sales user also goes into a custom SalesRep_ID column.
		line.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
		line.setIsActive(true);
		line.setC_Order_ID(myOrder.getC_Order_ID());
		line.setQtyEntered(Env.ONE);
		line.setM_Product_ID(ProductID);
		line.setPrice(price.get("pricestd"));
		line.setPriceActual(price.get("pricestd"));
		line.setPriceLimit(price.get("pricelimit"));
		line.setPriceList(price.get("pricelist"));
		line.setQtyOrdered(Env.ONE);
		line.setPriceCost(Env.ZERO);
		line.setRRAmt(Env.ZERO);
		line.set_CustomColumn("SalesRep_ID", idSalesRep);
		Boolean lok = line.save();
		if(!lok){
			orderId = 0;
			// Rolling back the shared transaction undoes the already saved header; doIt's finally
			// closes the transaction again.
			trx.rollback(); 
			trx.close(); 
			throw new IllegalStateException("Could not Create Order Line: " + line.toString());
		}	
		
		orderId = myOrder.getC_Order_ID();	
		return orderId;
	}
	
	

	/***
	 * Update Patient encounter and calendar
	 * 
	 * @param idCalendar
	 * @param trx the order's transaction
	 */
	private void updatePatient(Integer idCalendar, Trx trx){
		
		/*Encounter Patient*/
		MSmjPatientEncounter patient = new MSmjPatientEncounter(Env.getCtx(), p_Record_ID, trx.getTrxName());
		
		// Both records are loaded by id within the order's transaction. Any failed save throws, so
		// doIt never reaches the commit.
		patient.setsmj_state_ID(stateAttended);
		Boolean pok = patient.save();
		
		if(!pok){
			throw new IllegalStateException("Could not Create Patient Encounter: " + patient.toString());
		}
		
		MSmjCalendar calendar = new MSmjCalendar(Env.getCtx(), idCalendar, trx.getTrxName());
		// The slot gets the same attended state plus its translated description in statusname.
		calendar.setsmj_state_ID(stateAttended);	
		calendar.setstatusname(stateAttendedDesc);
		Boolean cok = calendar.save();
		
		if(!cok){
			throw new IllegalStateException("Could not update Calendar: " + calendar.toString());
		}
	}	
	
	
	
	/***
	 * pick up the sales representative using the id of the Partner of the doctor
	 * @param idDoctor
	 * @return sales representative id.
	 */
	protected Integer getSalesRep(Integer idDoctor){
		
		// Takes the first active user of the doctor's business partner; with no ORDER BY, any one
		// of several users may be returned. With none, reading past the end throws, the error is
		// logged, and -1 is returned.
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT ad_user_id FROM ad_user WHERE isactive = 'Y' ");
		sql.append("AND c_bpartner_id = " + idDoctor + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Integer data = -1;
		
		try
		{
			pstmt = DB.prepareStatement (sql.toString(), null);
			rs = pstmt.executeQuery ();
			
			rs.next ();
			data = rs.getInt("ad_user_id");
			
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql.toString(), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}
		
		return data;	
	}	
	
	
	/***
	 * 
	 * pick up the id of the patient location
	 * @param bpartnerValue
	 * @return patient location id
	 */
	protected Integer getLocationPartner(Integer bpartnerValue){
		
		// -1 is returned when the patient has no active location; with several, the first row
		// returned is used.
		Integer location = -1;
		StringBuffer sql = new StringBuffer();
		sql.append(" select c_bpartner_location_ID from c_bpartner_location where isactive = 'Y' ");
		sql.append("and c_bpartner_ID =  " + bpartnerValue + " ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		
		try
		{
			pstmt = DB.prepareStatement (sql.toString(), null);
			rs = pstmt.executeQuery ();
			
			rs.next ();
			location = rs.getInt("c_bpartner_location_ID");
			
			
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql.toString(), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}
		
		return location;
	}		
	
	
	
	/***
	 * Get a hash with three prices assigned to the product in the latest version of the
	 * order's price list
	 * 
	 * @param productId
	 * @return a hash with three prices
	 */
	protected HashMap<String, BigDecimal> getPrice(Integer productId){
	
		// Selects the product's active prices in the highest M_PriceList_Version_ID that prices it
		// and belongs to price list PriceListID, the only bound parameter. For example, versions
		// 101 and 105 of that list both pricing the product give the version 105 prices.
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT pricelist, pricestd, pricelimit FROM M_ProductPrice WHERE isactive = 'Y' ");
		sql.append("AND M_Product_id = " + productId + " ");
		sql.append("AND m_pricelist_version_id = ( ");
		sql.append(" SELECT max(m_pricelist_version_id) FROM M_ProductPrice ");
		sql.append("WHERE isactive = 'Y' ");
		sql.append("AND M_Product_id = " + productId + " ");
		sql.append("AND m_pricelist_version_id IN (SELECT m_pricelist_version_id FROM M_PriceList_Version ");
		sql.append("WHERE M_PriceList_ID = ?)) ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		HashMap<String, BigDecimal> data = new HashMap<String, BigDecimal>();
		
		try
		{
			pstmt = DB.prepareStatement (sql.toString(), null);
			pstmt.setInt(1, PriceListID);
			rs = pstmt.executeQuery ();
			
			// Values are parsed from their text form; with no row the map stays empty, which
			// createOrder rejects.
			rs.next ();
			data.put("pricelist", new BigDecimal(rs.getString("pricelist"))); 
			data.put("pricestd", new BigDecimal(rs.getString("pricestd")));
			data.put("pricelimit", new BigDecimal(rs.getString("pricelimit")));			
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql.toString(), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}
		
		return data;
		
	}
	
	
	
	/***
	 * 
	 * Verify if the patient encounter was changed of status
	 * 
	 * @return verification as Boolean
	 */
	private Boolean validState (){
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT smj_state_id FROM smj_patient_encounter p  ");
		sql.append("WHERE p.smj_patient_encounter_id = " + p_Record_ID + "  ");
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// True only when a row is found and its state equals the configured attended state; no row
		// or any error gives false, so doIt goes on to billing.
		Integer idState = -1;
		Boolean state = false;
		
		try
		{
			pstmt = DB.prepareStatement (sql.toString(), null);
			rs = pstmt.executeQuery ();
			
			rs.next ();
			idState = rs.getInt("smj_state_id");
			// equals compares the Integer values, not the references.
			if (stateAttended.equals(idState)){
				state = true;
			}
		}
		catch (Exception e)
		{
			log.log(Level.SEVERE, sql.toString(), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null; pstmt = null;
		}
		
		return state;
	}
	

	/***
	 * 
	 * Open specified window and pass specified record to it. Table name is passed to new MQuery.
	 * 
	 * @param windowId
	 * @param table
	 * @param record
	 * @return boolean
	 */
	public static boolean openWindow(Integer windowId, String table, Integer record)
	{
		// Builds a restriction such as " c_order_ID= 5 " from the table name and record, then
		// AEnv.zoom opens the window on it; the result is always true.
		String whereString = " " + table + "_ID= " + record + " ";
		MQuery query = new MQuery(table);
		query.addRestriction(whereString);
		int AD_Window_ID = windowId;
		AEnv.zoom(AD_Window_ID, query);

		return true;
	}
	
}
