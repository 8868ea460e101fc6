/*
 * Holds one patient-encounter record on PO. Links to a calendar, a state, an appointment type and
 * two business partners sit beside plain int codes, dates, text fields and decimal measurements.
 * Each value lives in the PO value buffer, written by a setter and read by a getter until the
 * inherited save stores it. Setters for columns ending in _ID turn IDs below 1 into null, while
 * doctorid and the other int columns store whatever int they get, 0 included. Lookup methods
 * resolve stored IDs to full records through MTable in this object's transaction, and Name can
 * only be read.
 */
package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Properties;

import org.compiere.model.I_C_BPartner;
import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.Env;

public class X_smj_patient_encounter extends PO implements I_smj_patient_encounter, I_Persistent 
{

	private static final long serialVersionUID = 20120221L;

    /** Standard Constructor */
    public X_smj_patient_encounter (Properties ctx, int smj_patient_encounter_ID, String trxName)
    {
      // An ID of 0 starts a new, unsaved encounter, and a positive ID loads that row within
      // trxName.
      super (ctx, smj_patient_encounter_ID, trxName);
    }

    /** Load Constructor */
    public X_smj_patient_encounter (Properties ctx, ResultSet rs, String trxName)
    {
      // Reads the row rs is positioned on, without another query, so the caller must place the
      // cursor first.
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
      StringBuffer sb = new StringBuffer ("X_smj_patient_encounter[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	/** Set activitytime	  */
	public void setactivitytime (int activitytime)
	{
		// Unlike the _ID setters, there is no below-1 check here, so 0 is stored as 0 rather than
		// null.
		set_Value (COLUMNNAME_activitytime, Integer.valueOf(activitytime));
	}

	/** Get activitytime	  */
	public int getactivitytime () 
	{
		// Returns 0 both for a stored 0 and for an empty column, so a caller cannot tell the two
		// apart from this value.
		Integer ii = (Integer)get_Value(COLUMNNAME_activitytime);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set availabilitytime	  */
	public void setavailabilitytime (int availabilitytime)
	{
		set_Value (COLUMNNAME_availabilitytime, Integer.valueOf(availabilitytime));
	}

	/** Get availabilitytime	  */
	public int getavailabilitytime () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_availabilitytime);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_C_BPartner getC_BPartner() throws RuntimeException
    {
		// Looks up the business partner for getC_BPartner_ID with the same context and transaction
		// as this encounter.
		return (I_C_BPartner)MTable.get(getCtx(), I_C_BPartner.Table_Name)
			.getPO(getC_BPartner_ID(), get_TrxName());	}

	/** Set Business Partner.
		@param C_BPartner_ID 
	  */
	public void setC_BPartner_ID (int C_BPartner_ID)
	{
		// IDs below 1 become null, so an encounter with no partner has an empty column and
		// getC_BPartner_ID returns 0.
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
		Integer ii = (Integer)get_Value(COLUMNNAME_C_BPartner_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set citationdate	  */
	public void setcitationdate (Timestamp citationdate)
	{
		set_Value (COLUMNNAME_citationdate, citationdate);
	}

	/** Get citationdate	  */
	public Timestamp getcitationdate () 
	{
		// Has no default, so an unset date comes back as null and callers must check for it before
		// comparing dates.
		return (Timestamp)get_Value(COLUMNNAME_citationdate);
	}

	/** Set confidentialitycode	  */
	public void setconfidentialitycode (int confidentialitycode)
	{
		// Stored as given, 0 and negative values included; no range is enforced here.
		set_Value (COLUMNNAME_confidentialitycode, Integer.valueOf(confidentialitycode));
	}

	/** Get confidentialitycode	  */
	public int getconfidentialitycode () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_confidentialitycode);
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

	/** Set doctor	  */
	public void setdoctor (String doctor)
	{
		set_Value (COLUMNNAME_doctor, doctor);
	}

	/** Get doctor	  */
	public String getdoctor () 
	{
		return (String)get_Value(COLUMNNAME_doctor);
	}

	/** Get the doctor's business partner, looked up by doctorid */
	public I_C_BPartner getdocto() throws RuntimeException
    {
		// Reads doctorid, not C_BPartner_ID, so the doctor and the encounter's own partner are
		// looked up separately in the same partner table.
		return (I_C_BPartner)MTable.get(getCtx(), I_C_BPartner.Table_Name)
			.getPO(getdoctorid(), get_TrxName());	}

	/** Set doctorid	  */
	public void setdoctorid (int doctorid)
	{
		// Has no below-1 check, so setdoctorid(0) stores 0, while setC_BPartner_ID(0) stores null.
		set_Value (COLUMNNAME_doctorid, Integer.valueOf(doctorid));
	}

	/** Get doctorid	  */
	public int getdoctorid () 
	{
		// Both an empty column and a stored 0 read as 0, and getdocto passes that 0 on to getPO
		// unchanged.
		Integer ii = (Integer)get_Value(COLUMNNAME_doctorid);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set effectivetime	  */
	public void seteffectivetime (int effectivetime)
	{
		set_Value (COLUMNNAME_effectivetime, Integer.valueOf(effectivetime));
	}

	/** Get effectivetime	  */
	public int geteffectivetime () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_effectivetime);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set generate	  */
	public void setgenerate (String generate)
	{
		set_Value (COLUMNNAME_generate, generate);
	}

	/** Get generate	  */
	public String getgenerate () 
	{
		return (String)get_Value(COLUMNNAME_generate);
	}

	/** Set height	  */
	public void setheight (int height)
	{
		// Takes a whole number only, so any fractional value must be rounded by the caller before
		// it is passed in.
		set_Value (COLUMNNAME_height, Integer.valueOf(height));
	}

	/** Get height	  */
	public int getheight () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_height);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set languagecode	  */
	public void setlanguagecode (int languagecode)
	{
		set_Value (COLUMNNAME_languagecode, Integer.valueOf(languagecode));
	}

	/** Get languagecode	  */
	public int getlanguagecode () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_languagecode);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set menstruationdate	  */
	public void setmenstruationdate (Timestamp menstruationdate)
	{
		// Stored as passed, and a null argument leaves the column empty.
		set_Value (COLUMNNAME_menstruationdate, menstruationdate);
	}

	/** Get menstruationdate	  */
	public Timestamp getmenstruationdate () 
	{
		return (Timestamp)get_Value(COLUMNNAME_menstruationdate);
	}

	/** Name is a virtual column and cannot be set.
		@param Name 
	  */
	public void setName (String Name)
	{
		// Always throws IllegalArgumentException, whatever the argument, null included, so Name
		// can be read through getName but never written from code.
		throw new IllegalArgumentException ("Name is virtual column");	}

	/** Get Name.
		@return Name
	  */
	public String getName () 
	{
		// Returns whatever the buffer holds for Name once the record is loaded.
		return (String)get_Value(COLUMNNAME_Name);
	}

	/** Set prioritycode	  */
	public void setprioritycode (int prioritycode)
	{
		set_Value (COLUMNNAME_prioritycode, Integer.valueOf(prioritycode));
	}

	/** Get prioritycode	  */
	public int getprioritycode () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_prioritycode);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set reasoncode	  */
	public void setreasoncode (int reasoncode)
	{
		set_Value (COLUMNNAME_reasoncode, Integer.valueOf(reasoncode));
	}

	/** Get reasoncode	  */
	public int getreasoncode () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_reasoncode);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set repeatnumber	  */
	public void setrepeatnumber (int repeatnumber)
	{
		set_Value (COLUMNNAME_repeatnumber, Integer.valueOf(repeatnumber));
	}

	/** Get repeatnumber	  */
	public int getrepeatnumber () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_repeatnumber);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_appointmentType getsmj_appointmentType() throws RuntimeException
    {
		// Resolves getsmj_appointmentType_ID to its record in the same transaction.
		return (I_smj_appointmentType)MTable.get(getCtx(), I_smj_appointmentType.Table_Name)
			.getPO(getsmj_appointmentType_ID(), get_TrxName());	}

	/** Set smj_appointmentType_ID	  */
	public void setsmj_appointmentType_ID (int smj_appointmentType_ID)
	{
		// IDs below 1 become null, so 0 means no appointment type is set.
		if (smj_appointmentType_ID < 1) 
			set_Value (COLUMNNAME_smj_appointmentType_ID, null);
		else 
			set_Value (COLUMNNAME_smj_appointmentType_ID, Integer.valueOf(smj_appointmentType_ID));
	}

	/** Get smj_appointmentType_ID	  */
	public int getsmj_appointmentType_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_appointmentType_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_calendar getsmj_calendar() throws RuntimeException
    {
		// Loads the calendar record named by getsmj_calendar_ID with this object's context and
		// transaction.
		return (I_smj_calendar)MTable.get(getCtx(), I_smj_calendar.Table_Name)
			.getPO(getsmj_calendar_ID(), get_TrxName());	}

	/** Set smj_calendar_ID	  */
	public void setsmj_calendar_ID (int smj_calendar_ID)
	{
		// Same rule as the other _ID setters: 0 or below clears the link.
		if (smj_calendar_ID < 1) 
			set_Value (COLUMNNAME_smj_calendar_ID, null);
		else 
			set_Value (COLUMNNAME_smj_calendar_ID, Integer.valueOf(smj_calendar_ID));
	}

	/** Get smj_calendar_ID	  */
	public int getsmj_calendar_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_calendar_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set smj_patient_encounter_ID	  */
	public void setsmj_patient_encounter_ID (int smj_patient_encounter_ID)
	{
		// The key is written through set_ValueNoCheck, which skips the updateable check; a value
		// of 0 or below clears it to null.
		if (smj_patient_encounter_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_patient_encounter_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_patient_encounter_ID, Integer.valueOf(smj_patient_encounter_ID));
	}

	/** Get smj_patient_encounter_ID	  */
	public int getsmj_patient_encounter_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_patient_encounter_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_state getsmj_state() throws RuntimeException
    {
		// Resolves getsmj_state_ID to its record in the same transaction.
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

	/** Set StatusCode.
		@param StatusCode 
	  */
	public void setStatusCode (int StatusCode)
	{
		// Stored as given, with no below-1 check, so 0 is a stored value.
		set_Value (COLUMNNAME_StatusCode, Integer.valueOf(StatusCode));
	}

	/** Get StatusCode.
		@return StatusCode, or 0 if not set
	  */
	public int getStatusCode () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_StatusCode);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set sv_fc	  */
	public void setsv_fc (String sv_fc)
	{
		set_Value (COLUMNNAME_sv_fc, sv_fc);
	}

	/** Get sv_fc	  */
	public String getsv_fc () 
	{
		return (String)get_Value(COLUMNNAME_sv_fc);
	}

	/** Set sv_fr	  */
	public void setsv_fr (String sv_fr)
	{
		set_Value (COLUMNNAME_sv_fr, sv_fr);
	}

	/** Get sv_fr	  */
	public String getsv_fr () 
	{
		return (String)get_Value(COLUMNNAME_sv_fr);
	}

	/** Set sv_pressure	  */
	public void setsv_pressure (String sv_pressure)
	{
		// Pressure is kept as text, so whatever format the caller passes is stored unchanged, and
		// no numeric check applies.
		set_Value (COLUMNNAME_sv_pressure, sv_pressure);
	}

	/** Get sv_pressure	  */
	public String getsv_pressure () 
	{
		return (String)get_Value(COLUMNNAME_sv_pressure);
	}

	/** Set sv_temperature	  */
	public void setsv_temperature (BigDecimal sv_temperature)
	{
		// The BigDecimal is passed straight to the buffer, and null clears the column.
		set_Value (COLUMNNAME_sv_temperature, sv_temperature);
	}

	/** Get sv_temperature	  */
	public BigDecimal getsv_temperature () 
	{
		// An empty column reads as Env.ZERO, so a temperature never recorded and one of 0 look the
		// same to callers.
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_sv_temperature);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}

	/** Set Weight	  */
	public void setWeight (BigDecimal Weight)
	{
		set_Value (COLUMNNAME_Weight, Weight);
	}

	/** Get Weight	  */
	public BigDecimal getWeight () 
	{
		// Like the temperature getter, this returns Env.ZERO for an empty column, so a missing
		// weight reads as 0.
		BigDecimal bd = (BigDecimal)get_Value(COLUMNNAME_Weight);
		if (bd == null) 
			 return Env.ZERO;
		return bd;
	}
}
