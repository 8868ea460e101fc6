/*
 * Typed access to the columns of one calendar slot: the attention date, start and end times, a
 * business partner and its location, a specialty, a state, the patient's id and name, a contact
 * phone and display names for the doctor and status. TestData.slot fills C_BPartner_ID with the
 * doctor's partner id and both attentiondate and StartTime with the start, and
 * TestData.appointment later sets patientid, patientname and the state. Reference setters store
 * null for ids below 1 and their getters read null as 0; the reference getters load the linked
 * record in this record's transaction.
 */
package com.norlarex.salud.model;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Properties;

import org.compiere.model.I_C_BPartner;
import org.compiere.model.I_C_BPartner_Location;
import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;

/**
 * Model for the smj_calendar table; values stay in memory until the record is saved.
 */
public class X_smj_calendar extends PO implements I_smj_calendar, I_Persistent 
{

	private static final long serialVersionUID = 20110112L;

    /** Standard Constructor */
    public X_smj_calendar (Properties ctx, int smj_calendar_ID, String trxName)
    {
      // Id 0 makes a new slot; a positive id loads that slot.
      super (ctx, smj_calendar_ID, trxName);
    }

    /** Load Constructor */
    public X_smj_calendar (Properties ctx, ResultSet rs, String trxName)
    {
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
      POInfo poi = POInfo.getPOInfo (ctx, Table_ID, get_TrxName());
      return poi;
    }

    public String toString()
    {
      StringBuffer sb = new StringBuffer ("X_smj_calendar[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	/** Set attentiondate	  */
	public void setattentiondate (Timestamp attentiondate)
	{
		set_Value (COLUMNNAME_attentiondate, attentiondate);
	}

	/** Get attentiondate	  */
	public Timestamp getattentiondate () 
	{
		// Returns null when no date is set, so callers must check before comparing.
		return (Timestamp)get_Value(COLUMNNAME_attentiondate);
	}

	public I_C_BPartner getC_BPartner() throws RuntimeException
    {
		// Loads the partner named by getC_BPartner_ID; for the rows TestData.slot makes, that is
		// the doctor.
		return (I_C_BPartner)MTable.get(getCtx(), I_C_BPartner.Table_Name)
			.getPO(getC_BPartner_ID(), get_TrxName());	}

	/** Set C_BPartner_ID	  */
	public void setC_BPartner_ID (int C_BPartner_ID)
	{
		// setC_BPartner_ID(0) empties the column rather than storing 0.
		if (C_BPartner_ID < 1) 
			set_Value (COLUMNNAME_C_BPartner_ID, null);
		else 
			set_Value (COLUMNNAME_C_BPartner_ID, Integer.valueOf(C_BPartner_ID));
	}

	/** Get C_BPartner_ID	  */
	public int getC_BPartner_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_C_BPartner_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_C_BPartner_Location getC_BPartner_Location() throws RuntimeException
    {
		return (I_C_BPartner_Location)MTable.get(getCtx(), I_C_BPartner_Location.Table_Name)
			.getPO(getC_BPartner_Location_ID(), get_TrxName());	}

	/** Set C_BPartner_Location_ID	  */
	public void setC_BPartner_Location_ID (int C_BPartner_Location_ID)
	{
		if (C_BPartner_Location_ID < 1) 
			set_Value (COLUMNNAME_C_BPartner_Location_ID, null);
		else 
			set_Value (COLUMNNAME_C_BPartner_Location_ID, Integer.valueOf(C_BPartner_Location_ID));
	}

	/** Get C_BPartner_Location_ID	  */
	public int getC_BPartner_Location_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_C_BPartner_Location_ID);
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

	/** Set EndTime	  */
	public void setEndTime (Timestamp EndTime)
	{
		// Kept apart from StartTime; nothing here checks that it comes later. TestData.slot sets
		// it 30 minutes after the start, 09:00 giving 09:30.
		set_Value (COLUMNNAME_EndTime, EndTime);
	}

	/** Get EndTime	  */
	public Timestamp getEndTime () 
	{
		return (Timestamp)get_Value(COLUMNNAME_EndTime);
	}

	/** Set patientid	  */
	public void setpatientid (int patientid)
	{
		// No check below 1, so setpatientid(0) stores 0, not null; getpatientid returns 0 either
		// way, and there is no getter that loads the patient record.
		set_Value (COLUMNNAME_patientid, Integer.valueOf(patientid));
	}

	/** Get patientid	  */
	public int getpatientid () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_patientid);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set patientname	  */
	public void setpatientname (String patientname)
	{
		// Stored apart from patientid; TestData.appointment writes Paciente followed by the id,
		// e.g. Paciente1000500 for patient 1000500.
		set_Value (COLUMNNAME_patientname, patientname);
	}

	/** Get patientname	  */
	public String getpatientname () 
	{
		return (String)get_Value(COLUMNNAME_patientname);
	}

	/** Set phonecontact	  */
	public void setphonecontact (String phonecontact)
	{
		set_Value (COLUMNNAME_phonecontact, phonecontact);
	}

	/** Get phonecontact	  */
	public String getphonecontact () 
	{
		return (String)get_Value(COLUMNNAME_phonecontact);
	}

	/** Set smj_calendar_ID	  */
	public void setsmj_calendar_ID (int smj_calendar_ID)
	{
		// The key column goes through set_ValueNoCheck, bypassing set_Value's checks; ids below 1
		// clear it.
		if (smj_calendar_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_calendar_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_calendar_ID, Integer.valueOf(smj_calendar_ID));
	}

	/** Get smj_calendar_ID	  */
	public int getsmj_calendar_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_calendar_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_specialty getsmj_specialty() throws RuntimeException
    {
		// Loads the specialty through MTable; a slot with no specialty id asks for id 0.
		return (I_smj_specialty)MTable.get(getCtx(), I_smj_specialty.Table_Name)
			.getPO(getsmj_specialty_ID(), get_TrxName());	}

	/** Set smj_specialty_ID	  */
	public void setsmj_specialty_ID (int smj_specialty_ID)
	{
		if (smj_specialty_ID < 1) 
			set_Value (COLUMNNAME_smj_specialty_ID, null);
		else 
			set_Value (COLUMNNAME_smj_specialty_ID, Integer.valueOf(smj_specialty_ID));
	}

	/** Get smj_specialty_ID	  */
	public int getsmj_specialty_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_specialty_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_state getsmj_state() throws RuntimeException
    {
		// Loads the state row for getsmj_state_ID; TestData names the state ids FREE through
		// ATTENDED.
		return (I_smj_state)MTable.get(getCtx(), I_smj_state.Table_Name)
			.getPO(getsmj_state_ID(), get_TrxName());	}

	/** Set smj_state_ID	  */
	public void setsmj_state_ID (int smj_state_ID)
	{
		if (smj_state_ID < 1) 
			set_Value (COLUMNNAME_smj_state_ID, null);
		else 
			set_Value (COLUMNNAME_smj_state_ID, Integer.valueOf(smj_state_ID));
	}

	/** Get smj_state_ID	  */
	public int getsmj_state_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_state_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set StartTime	  */
	public void setStartTime (Timestamp StartTime)
	{
		set_Value (COLUMNNAME_StartTime, StartTime);
	}

	/** Get StartTime	  */
	public Timestamp getStartTime () 
	{
		return (Timestamp)get_Value(COLUMNNAME_StartTime);
	}

	/** Set statusname	  */
	public void setstatusname (String statusname)
	{
		// Free text stored apart from smj_state_ID, so the two can differ.
		set_Value (COLUMNNAME_statusname, statusname);
	}

	/** Get statusname	  */
	public String getstatusname () 
	{
		return (String)get_Value(COLUMNNAME_statusname);
	}
}
