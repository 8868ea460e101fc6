/*
 * Holds one disease-history record on PO. Each setter writes a named column into the PO value
 * buffer, and each getter reads it back, so changes stay in memory until the inherited save runs.
 * Three foreign keys link a business partner, a history list and a history type, and each matching
 * lookup method loads the linked record through MTable in this object's transaction. The column
 * names, Table_ID and accessLevel are constants that are not declared here and come from the
 * implemented interface or PO.
 */
package com.norlarex.salud.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_C_BPartner;
import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;

public class X_smj_diseasehistory extends PO implements I_smj_diseasehistory, I_Persistent 
{

	private static final long serialVersionUID = 20110728L;

    /** Standard Constructor */
    public X_smj_diseasehistory (Properties ctx, int smj_diseasehistory_ID, String trxName)
    {
      // An ID of 0 makes PO start a new, unsaved record, and a positive ID loads that row inside
      // trxName.
      super (ctx, smj_diseasehistory_ID, trxName);
    }

    /** Load Constructor */
    public X_smj_diseasehistory (Properties ctx, ResultSet rs, String trxName)
    {
      // Fills the buffer from the row rs is currently on, without another query, so the caller
      // must move the cursor to that row first.
      super (ctx, rs, trxName);
    }

    /** AccessLevel */
    protected int get_AccessLevel()
    {
      return accessLevel.intValue();
    }

    /** Load Meta Data */
    protected POInfo initPO (Properties ctx)
    {
      // PO uses this metadata, found by Table_ID, to map each COLUMNNAME constant to its slot in
      // the value buffer.
      POInfo poi = POInfo.getPOInfo (ctx, Table_ID, get_TrxName());
      return poi;
    }

    public String toString()
    {
      // Shows only the key, for example X_smj_diseasehistory[0] for a record that has not been
      // saved.
      StringBuffer sb = new StringBuffer ("X_smj_diseasehistory[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	public I_C_BPartner getC_BPartner() throws RuntimeException
    {
		// Loads the partner whose ID getC_BPartner_ID returns, using the same context and
		// transaction, so it sees rows written but not yet committed in that transaction.
		return (I_C_BPartner)MTable.get(getCtx(), I_C_BPartner.Table_Name)
			.getPO(getC_BPartner_ID(), get_TrxName());	}

	/** Set Business Partner.
		@param C_BPartner_ID 
	  */
	public void setC_BPartner_ID (int C_BPartner_ID)
	{
		// IDs below 1 are stored as null, so the column stays empty rather than naming a row that
		// cannot exist; setting 0 or -5 and reading back gives 0.
		if (C_BPartner_ID < 1) 
			set_Value (COLUMNNAME_C_BPartner_ID, null);
		else 
			set_Value (COLUMNNAME_C_BPartner_ID, Integer.valueOf(C_BPartner_ID));
	}

	/** Get Business Partner.
		@return C_BPartner_ID, or 0 if not set
	  */
	public int getC_BPartner_ID () 
	{
		// A null buffer value, meaning no partner is set, comes back as 0, the same value the
		// setter turns into null.
		Integer ii = (Integer)get_Value(COLUMNNAME_C_BPartner_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set Description.
		@param Description 
	  */
	public void setDescription (String Description)
	{
		set_Value (COLUMNNAME_Description, Description);
	}

	/** Get Description.
		@return Description
	  */
	public String getDescription () 
	{
		return (String)get_Value(COLUMNNAME_Description);
	}

	/** Set diseasehistorydesc	  */
	public void setdiseasehistorydesc (String diseasehistorydesc)
	{
		set_Value (COLUMNNAME_diseasehistorydesc, diseasehistorydesc);
	}

	/** Get diseasehistorydesc	  */
	public String getdiseasehistorydesc () 
	{
		return (String)get_Value(COLUMNNAME_diseasehistorydesc);
	}

	/** Set diseasehistorytype	  */
	public void setdiseasehistorytype (String diseasehistorytype)
	{
		set_Value (COLUMNNAME_diseasehistorytype, diseasehistorytype);
	}

	/** Get diseasehistorytype	  */
	public String getdiseasehistorytype () 
	{
		return (String)get_Value(COLUMNNAME_diseasehistorytype);
	}

	/** Set smj_diseasehistory_ID	  */
	public void setsmj_diseasehistory_ID (int smj_diseasehistory_ID)
	{
		// The record's own key goes through set_ValueNoCheck, which skips the check that would
		// reject writes to a column not marked updateable.
		if (smj_diseasehistory_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_diseasehistory_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_diseasehistory_ID, Integer.valueOf(smj_diseasehistory_ID));
	}

	/** Get smj_diseasehistory_ID	  */
	public int getsmj_diseasehistory_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_diseasehistory_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_diseasehistoryList getsmj_diseasehistoryList() throws RuntimeException
    {
		// Same lookup pattern as getC_BPartner, keyed by the history list ID.
		return (I_smj_diseasehistoryList)MTable.get(getCtx(), I_smj_diseasehistoryList.Table_Name)
			.getPO(getsmj_diseasehistoryList_ID(), get_TrxName());	}

	/** Set smj_diseasehistoryList_ID	  */
	public void setsmj_diseasehistoryList_ID (int smj_diseasehistoryList_ID)
	{
		if (smj_diseasehistoryList_ID < 1) 
			set_Value (COLUMNNAME_smj_diseasehistoryList_ID, null);
		else 
			set_Value (COLUMNNAME_smj_diseasehistoryList_ID, Integer.valueOf(smj_diseasehistoryList_ID));
	}

	/** Get smj_diseasehistoryList_ID	  */
	public int getsmj_diseasehistoryList_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_diseasehistoryList_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_diseasehistoryType getsmj_diseasehistoryType() throws RuntimeException
    {
		return (I_smj_diseasehistoryType)MTable.get(getCtx(), I_smj_diseasehistoryType.Table_Name)
			.getPO(getsmj_diseasehistoryType_ID(), get_TrxName());	}

	/** Set smj_diseasehistoryType_ID	  */
	public void setsmj_diseasehistoryType_ID (int smj_diseasehistoryType_ID)
	{
		if (smj_diseasehistoryType_ID < 1) 
			set_Value (COLUMNNAME_smj_diseasehistoryType_ID, null);
		else 
			set_Value (COLUMNNAME_smj_diseasehistoryType_ID, Integer.valueOf(smj_diseasehistoryType_ID));
	}

	/** Get smj_diseasehistoryType_ID	  */
	public int getsmj_diseasehistoryType_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_diseasehistoryType_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}
}
