/*
 * Lists purchase invoices for a cancellation screen, for one vendor or for all, and looks up the
 * records tied to a chosen invoice. getTableData builds the grid rows. getTableColumnNames and
 * setTableColumnClass describe the same five columns in the same order, so a column added to one
 * must be added at the same position in the other two. getRegisterData reads the smj_logcomission
 * entries whose invoicesaleid matches an invoice. getLineId returns one line id of an invoice.
 */
package com.norlarex.webui.apps.form;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Level;

import org.compiere.minigrid.IMiniTable;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Trx;

public class ComissionCancel extends ComissionRules {

	/**	Static Logger	*/
	public static CLogger			log = CLogger.getCLogger(ComissionCancel.class);

	/**
	 * 	Purchase invoices of doctors that are not in the given status
	 *	@param idDoctor doctor business partner, 0 or less for all
	 *	@param dateStart start date
	 *	@param dateEnd end date
	 *	@param DocStatusAnnul document status to exclude
	 *	@return Vector of rows
	 */
	@SuppressWarnings("deprecation")
	public Vector<Vector<Object>> getTableData(Integer idDoctor, Date dateStart, Date dateEnd, String DocStatusAnnul) {
		
		// Used both to write the date bounds into the SQL text and to format each returned
		// dateinvoiced, so grid dates show as year-month-day with no time part.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		StringBuffer sql = new StringBuffer ();
		sql.append ("select c.c_invoice_id, c.documentno, c.dateinvoiced, c.salesrep_id, "); 
		sql.append ("c.c_bpartner_id, p.name, p.name2, c.grandtotal ");
		sql.append ("from c_invoice c, c_bpartner p ");
		sql.append (	"where c.c_invoice_id >= 1000000 and c.isactive = 'Y'  " );
		// The excluded status is the only bound parameter, index 1. The date and vendor filters
		// are appended as literals, so they need no setString calls.
		sql.append ( "and DocStatus <> ? "   );
		sql.append ( "and issotrx = 'N' and c.c_bpartner_id = p.c_bpartner_id  " );
		// The range is applied only when both bounds are given; if either is null, invoices of all
		// dates are listed. BETWEEN includes both end days.
		if (dateStart != null && dateEnd != null) {
			sql.append (	"and c.dateinvoiced between '" + sdf.format(dateStart) + "' and '" + sdf.format(dateEnd) + "' ");
		}
		// A value of 0 or less lists the invoices of every vendor.
		if (idDoctor > 0) {
			sql.append ("and c.c_bpartner_id = " + idDoctor + " ");
		}
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), null);
			pstmt.setString (1, DocStatusAnnul);
			rs = pstmt.executeQuery ();

			while (rs.next ())
			{
				Vector<Object> line = new Vector<Object> ();
				// The order of values must match getTableColumnNames and setTableColumnClass:
				// document number, date, partner, total, invoice id.
				line.add (rs.getString ("documentno"));
				line.add (sdf.format(rs.getDate ("dateinvoiced")));
				// name2 is appended after a space only when it is present. For example, "Alpha"
				// and "Beta" give "Alpha Beta", and a null name2 gives "Alpha".
				line.add (rs.getString ("name") + (rs.getString("name2") == null ? "" : " " + rs.getString("name2")));
				// The total is read as text to match the String class set for column 3.
				line.add (rs.getString ("grandtotal"));
				// Kept as an Integer so the invoice id of a selected row can be read back from
				// column 4.
				line.add (rs.getInt ("c_invoice_id"));
				data.add (line);
			}
		}
		catch (Exception e)
		{
			// On any SQL error, the rows read so far are still returned, and the error is logged
			// with the SQL text.
			log.log (Level.SEVERE, sql.toString (), e);
		}
		finally
		{
			DB.close(rs, pstmt);
			rs = null;
			pstmt = null;
		}
		return data;
	}   //  getTableData

	/**
	 * 	Table Column Header
	 *	@return Vector of column names
	 */
	@Override
	public Vector<String> getTableColumnNames ()
	{
		Vector<String> columnNames = new Vector<String> ();
		columnNames.add (Msg.translate (Env.getCtx(), "documentno"));
		columnNames.add (Msg.translate (Env.getCtx(), "dateinvoiced"));
		columnNames.add (Msg.translate (Env.getCtx(), "doctor"));
		columnNames.add (Msg.translate (Env.getCtx(), "total"));
		columnNames.add (Msg.translate (Env.getCtx(), "c_invoice_id"));
		return columnNames;
	}   //  getTableColumnNames

	/**
	 * 	Set Table Column Class
	 *	@param calendarTable table
	 */
	@Override
	public void setTableColumnClass (IMiniTable calendarTable) {
		int i = 0;
		calendarTable.setColumnClass (i++, String.class, true);		//	0-DocNo
		calendarTable.setColumnClass (i++, String.class, true);		//	1-DateInvoiced
		calendarTable.setColumnClass (i++, String.class, true);		//	2-Doctor
		calendarTable.setColumnClass (i++, String.class, true);		//	3-Total
		// Only this column is typed Integer, matching the rs.getInt value stored by getTableData.
		calendarTable.setColumnClass (i++, Integer.class, true);	//	4-c_invoice_id
		//
		calendarTable.autoSize ();
	}   //  setTableColumnClass
	
	/**
	 * Returns rows of [log id, invoice line id] for one sale invoice, read inside a newly created
	 * transaction that the finally block closes whether or not the query fails. The result is
	 * empty when nothing matches or the query fails.
	 */
	public Vector<Vector<Object>> getRegisterData(Integer idInvoice) {

		StringBuffer sql = new StringBuffer ();
		sql.append ("select smj_logcomission_id, c_invoiceline_id from smj_logcomission ");
		sql.append ("where invoicesaleid = " + idInvoice);
		
		// Trx.createTrxName builds a unique name from the prefix, and the true argument creates
		// the transaction under that name.
		Trx trx = Trx.get(Trx.createTrxName("AL"), true);
		
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), trx.getTrxName());
			rs = pstmt.executeQuery ();

			while (rs.next ())
			{
				Vector<Object> line = new Vector<Object> ();
				line.add (rs.getInt ("smj_logcomission_id"));
				line.add (rs.getInt ("c_invoiceline_id"));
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
			trx.close();
			rs = null;
			pstmt = null;
		}
		return data;
	}   //  getRegisterData
	
	/**
	 * Returns -1 when the invoice has no lines or when the query fails.
	 */
	public Integer getLineId(Integer idInvoice) {

		StringBuffer sql = new StringBuffer ();
		sql.append ("select c_invoiceline_id from c_invoiceline ");
		sql.append ("where c_invoice_id = " + idInvoice);
		
		Integer data = -1;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			pstmt = DB.prepareStatement (sql.toString (), null);
			rs = pstmt.executeQuery ();

			// Each row overwrites data, so with several lines the id of the last row returned
			// wins. The query has no ORDER BY.
			while (rs.next ())
			{
				data = rs.getInt ("c_invoiceline_id");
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
	}   //  getLineId
}
