/*
 * Typed access to the columns of one commission log row: doctor ids and names, the product and its
 * category, the sales order and invoice with their lines, a user, three prices, the percentage and
 * cash commission and a total. Each setter stores through set_Value under the column-name
 * constant, and each getter reads the value back and casts it. Reference setters store null for
 * ids below 1 and their getters read null as 0, while the BigDecimal getters read null as
 * Env.ZERO. The reference getters load the linked record through MTable in this record's
 * transaction.
 */
package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Properties;

import org.compiere.model.I_AD_User;
import org.compiere.model.I_C_Invoice;
import org.compiere.model.I_C_InvoiceLine;
import org.compiere.model.I_C_Order;
import org.compiere.model.I_C_OrderLine;
import org.compiere.model.I_M_Product;
import org.compiere.model.I_M_Product_Category;
import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.Env;

/**
 * Model for the smj_LogComission table; values stay in memory until the record is saved.
 */
public class X_smj_LogComission extends PO implements I_smj_LogComission, I_Persistent 
{

	private static final long serialVersionUID = 20120221L;

    /** Standard Constructor */
    public X_smj_LogComission (Properties ctx, int smj_LogComission_ID, String trxName)
    {
      // Record id 0 makes a new, unsaved row; a positive id loads that row in the given
      // transaction, as PO does.
      super (ctx, smj_LogComission_ID, trxName);
    }

    /** Load Constructor */
    public X_smj_LogComission (Properties ctx, ResultSet rs, String trxName)
    {
      // Fills the fields from the result set's current row, so the caller must have moved it onto
      // a row with next() first.
      super (ctx, rs, trxName);
    }

    /** AccessLevel */
    protected int get_AccessLevel()
    {
      // Reads the access level declared with the table's interface constants.
      return accessLevel.intValue();
    }

    /** Load Meta Data */
    protected POInfo initPO (Properties ctx)
    {
      // Column metadata is looked up by Table_ID in this record's transaction; the set_Value and
      // get_Value calls below rely on it to map column names.
      POInfo poi = POInfo.getPOInfo (ctx, Table_ID, get_TrxName());
      return poi;
    }

    public String toString()
    {
      // For id 1000123 this gives X_smj_LogComission[1000123]; a new, unsaved record shows 0.
      StringBuffer sb = new StringBuffer ("X_smj_LogComission[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	public I_AD_User getAD_User() throws RuntimeException
    {
		// Loads the user named by getAD_User_ID through the table's model class, in the same
		// transaction, so uncommitted changes made there are seen.
		return (I_AD_User)MTable.get(getCtx(), I_AD_User.Table_Name)
			.getPO(getAD_User_ID(), get_TrxName());	}

	/** Set AD_User_ID	  */
	public void setAD_User_ID (int AD_User_ID)
	{
		// Ids below 1 clear the column to null instead of storing 0 or a negative number;
		// setAD_User_ID(0) and setAD_User_ID(-5) both leave it empty.
		if (AD_User_ID < 1) 
			set_Value (COLUMNNAME_AD_User_ID, null);
		else 
			set_Value (COLUMNNAME_AD_User_ID, Integer.valueOf(AD_User_ID));
	}

	/** Get AD_User_ID	  */
	public int getAD_User_ID () 
	{
		// An empty column reads as 0, so a caller cannot tell a cleared reference from one never
		// set.
		Integer ii = (Integer)get_Value(COLUMNNAME_AD_User_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_C_Invoice getC_Invoice() throws RuntimeException
    {
		// Uses the current C_Invoice_ID, so set that first; the loaded invoice is a separate
		// object and changes to it need their own save.
		return (I_C_Invoice)MTable.get(getCtx(), I_C_Invoice.Table_Name)
			.getPO(getC_Invoice_ID(), get_TrxName());	}

	/** Set C_Invoice_ID	  */
	public void setC_Invoice_ID (int C_Invoice_ID)
	{
		if (C_Invoice_ID < 1) 
			set_Value (COLUMNNAME_C_Invoice_ID, null);
		else 
			set_Value (COLUMNNAME_C_Invoice_ID, Integer.valueOf(C_Invoice_ID));
	}

	/** Get C_Invoice_ID	  */
	public int getC_Invoice_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_C_Invoice_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_C_InvoiceLine getC_InvoiceLine() throws RuntimeException
    {
		return (I_C_InvoiceLine)MTable.get(getCtx(), I_C_InvoiceLine.Table_Name)
			.getPO(getC_InvoiceLine_ID(), get_TrxName());	}

	/** Set C_InvoiceLine_ID	  */
	public void setC_InvoiceLine_ID (int C_InvoiceLine_ID)
	{
		if (C_InvoiceLine_ID < 1) 
			set_Value (COLUMNNAME_C_InvoiceLine_ID, null);
		else 
			set_Value (COLUMNNAME_C_InvoiceLine_ID, Integer.valueOf(C_InvoiceLine_ID));
	}

	/** Get C_InvoiceLine_ID	  */
	public int getC_InvoiceLine_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_C_InvoiceLine_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_C_Order getC_Order() throws RuntimeException
    {
		return (I_C_Order)MTable.get(getCtx(), I_C_Order.Table_Name)
			.getPO(getC_Order_ID(), get_TrxName());	}

	/** Set C_Order_ID	  */
	public void setC_Order_ID (int C_Order_ID)
	{
		if (C_Order_ID < 1) 
			set_Value (COLUMNNAME_C_Order_ID, null);
		else 
			set_Value (COLUMNNAME_C_Order_ID, Integer.valueOf(C_Order_ID));
	}

	/** Get C_Order_ID	  */
	public int getC_Order_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_C_Order_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_C_OrderLine getC_OrderLine() throws RuntimeException
    {
		return (I_C_OrderLine)MTable.get(getCtx(), I_C_OrderLine.Table_Name)
			.getPO(getC_OrderLine_ID(), get_TrxName());	}

	/** Set C_OrderLine_ID	  */
	public void setC_OrderLine_ID (int C_OrderLine_ID)
	{
		if (C_OrderLine_ID < 1) 
			set_Value (COLUMNNAME_C_OrderLine_ID, null);
		else 
			set_Value (COLUMNNAME_C_OrderLine_ID, Integer.valueOf(C_OrderLine_ID));
	}

	/** Get C_OrderLine_ID	  */
	public int getC_OrderLine_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_C_OrderLine_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set cashcomission	  */
	public void setcashcomission (BigDecimal cashcomission)
	{
		set_Value (COLUMNNAME_cashcomission, cashcomission);
	}

	/** Get cashcomission	  */
	public BigDecimal getcashcomission () 
	{
		// A missing amount reads as Env.ZERO so commission arithmetic never meets null; a stored
		// null and a stored zero look alike here.
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_cashcomission);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}

	/** Set createdinvoice	  */
	public void setcreatedinvoice (Timestamp createdinvoice)
	{
		set_Value (COLUMNNAME_createdinvoice, createdinvoice);
	}

	/** Get createdinvoice	  */
	public Timestamp getcreatedinvoice () 
	{
		// Unlike the amount getters, this returns null when the column is empty.
		return (Timestamp)get_Value(COLUMNNAME_createdinvoice);
	}

	/** Set docorder	  */
	public void setdocorder (String docorder)
	{
		// Stored as text, apart from C_Order_ID; nothing here keeps the two in step.
		set_Value (COLUMNNAME_docorder, docorder);
	}

	/** Get docorder	  */
	public String getdocorder () 
	{
		return (String)get_Value(COLUMNNAME_docorder);
	}

	/** Set doctorAdicID	  */
	public void setdoctorAdicID (int doctorAdicID)
	{
		// No check below 1 here, so 0 is stored as 0 rather than null; the getter returns 0 in
		// both cases.
		set_Value (COLUMNNAME_doctorAdicID, Integer.valueOf(doctorAdicID));
	}

	/** Get doctorAdicID	  */
	public int getdoctorAdicID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_doctorAdicID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set doctorid	  */
	public void setdoctorid (int doctorid)
	{
		set_Value (COLUMNNAME_doctorid, Integer.valueOf(doctorid));
	}

	/** Get doctorid	  */
	public int getdoctorid () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_doctorid);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set doctorname	  */
	public void setdoctorname (String doctorname)
	{
		set_Value (COLUMNNAME_doctorname, doctorname);
	}

	/** Get doctorname	  */
	public String getdoctorname () 
	{
		return (String)get_Value(COLUMNNAME_doctorname);
	}

	/** Set invoicesaleid	  */
	public void setinvoicesaleid (int invoicesaleid)
	{
		// A plain int column with no getter that loads a linked record, unlike C_Invoice_ID.
		set_Value (COLUMNNAME_invoicesaleid, Integer.valueOf(invoicesaleid));
	}

	/** Get invoicesaleid	  */
	public int getinvoicesaleid () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_invoicesaleid);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_M_Product_Category getM_Product_Category() throws RuntimeException
    {
		return (I_M_Product_Category)MTable.get(getCtx(), I_M_Product_Category.Table_Name)
			.getPO(getM_Product_Category_ID(), get_TrxName());	}

	/** Set M_Product_Category_ID	  */
	public void setM_Product_Category_ID (int M_Product_Category_ID)
	{
		if (M_Product_Category_ID < 1) 
			set_Value (COLUMNNAME_M_Product_Category_ID, null);
		else 
			set_Value (COLUMNNAME_M_Product_Category_ID, Integer.valueOf(M_Product_Category_ID));
	}

	/** Get M_Product_Category_ID	  */
	public int getM_Product_Category_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_M_Product_Category_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_M_Product getM_Product() throws RuntimeException
    {
		// Loads the product named by getM_Product_ID; ProductName below is a separate text column
		// and is not filled from it.
		return (I_M_Product)MTable.get(getCtx(), I_M_Product.Table_Name)
			.getPO(getM_Product_ID(), get_TrxName());	}

	/** Set M_Product_ID	  */
	public void setM_Product_ID (int M_Product_ID)
	{
		if (M_Product_ID < 1) 
			set_Value (COLUMNNAME_M_Product_ID, null);
		else 
			set_Value (COLUMNNAME_M_Product_ID, Integer.valueOf(M_Product_ID));
	}

	/** Get M_Product_ID	  */
	public int getM_Product_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_M_Product_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set namedocad	  */
	public void setnamedocad (String namedocad)
	{
		set_Value (COLUMNNAME_namedocad, namedocad);
	}

	/** Get namedocad	  */
	public String getnamedocad () 
	{
		return (String)get_Value(COLUMNNAME_namedocad);
	}

	/** Set percentagecomission	  */
	public void setpercentagecomission (BigDecimal percentagecomission)
	{
		// The value is stored as given; nothing here ties it to cashcomission or total.
		set_Value (COLUMNNAME_percentagecomission, percentagecomission);
	}

	/** Get percentagecomission	  */
	public BigDecimal getpercentagecomission () 
	{
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_percentagecomission);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}

	/** Set PriceActual	  */
	public void setPriceActual (BigDecimal PriceActual)
	{
		set_Value (COLUMNNAME_PriceActual, PriceActual);
	}

	/** Get PriceActual	  */
	public BigDecimal getPriceActual () 
	{
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_PriceActual);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}

	/** Set PriceLimit	  */
	public void setPriceLimit (BigDecimal PriceLimit)
	{
		set_Value (COLUMNNAME_PriceLimit, PriceLimit);
	}

	/** Get PriceLimit	  */
	public BigDecimal getPriceLimit () 
	{
		// Like the other prices, stored exactly as passed, with no scale or rounding applied here.
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_PriceLimit);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}

	/** Set PriceList	  */
	public void setPriceList (BigDecimal PriceList)
	{
		set_Value (COLUMNNAME_PriceList, PriceList);
	}

	/** Get PriceList	  */
	public BigDecimal getPriceList () 
	{
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_PriceList);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}

	/** Set ProductName	  */
	public void setProductName (String ProductName)
	{
		set_Value (COLUMNNAME_ProductName, ProductName);
	}

	/** Get ProductName	  */
	public String getProductName () 
	{
		return (String)get_Value(COLUMNNAME_ProductName);
	}

	/** Set smj_LogComission_ID	  */
	public void setsmj_LogComission_ID (int smj_LogComission_ID)
	{
		// Writes the key column through set_ValueNoCheck, which skips the checks set_Value
		// applies, so the id can be written even though the key is not an updatable column; ids
		// below 1 clear it.
		if (smj_LogComission_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_LogComission_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_LogComission_ID, Integer.valueOf(smj_LogComission_ID));
	}

	/** Get smj_LogComission_ID	  */
	public int getsmj_LogComission_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_LogComission_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set total	  */
	public void settotal (BigDecimal total)
	{
		set_Value (COLUMNNAME_total, total);
	}

	/** Get total	  */
	public BigDecimal gettotal () 
	{
		// Like the other amounts, an empty total reads as Env.ZERO.
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_total);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}
}
