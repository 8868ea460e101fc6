/*
 * Typed access to one clinic-doctor assignment: a clinic, a location, a doctor and a specialty,
 * each held as a plain int id with no getter that loads the linked record. TestData.assign inserts
 * these rows with all four ids. The plain setters store 0 as 0, and the getters read an empty
 * column as 0 too.
 */
package com.norlarex.salud.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_Persistent;
import org.compiere.model.PO;
import org.compiere.model.POInfo;

/**
 * Model for the smj_clinic_doctor table; values stay in memory until the record is saved.
 */
public class X_smj_clinic_doctor extends PO implements I_smj_clinic_doctor, I_Persistent 
{

	private static final long serialVersionUID = 20110112L;

    /** Standard Constructor */
    public X_smj_clinic_doctor (Properties ctx, int smj_clinic_doctor_ID, String trxName)
    {
      // Id 0 makes a new assignment; a positive id loads it in the given transaction.
      super (ctx, smj_clinic_doctor_ID, trxName);
    }

    /** Load Constructor */
    public X_smj_clinic_doctor (Properties ctx, ResultSet rs, String trxName)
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
      StringBuffer sb = new StringBuffer ("X_smj_clinic_doctor[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	/** Set clinicid	  */
	public void setclinicid (int clinicid)
	{
		// Stores the id as given, including 0 or negatives; nothing here checks that it names a
		// clinic partner.
		set_Value (COLUMNNAME_clinicid, Integer.valueOf(clinicid));
	}

	/** Get clinicid	  */
	public int getclinicid () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_clinicid);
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

	/** Set locationid	  */
	public void setlocationid (int locationid)
	{
		// For rows from TestData.assignedDoctor this is the location made for the clinic, not the
		// one made for the doctor.
		set_Value (COLUMNNAME_locationid, Integer.valueOf(locationid));
	}

	/** Get locationid	  */
	public int getlocationid () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_locationid);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set smj_clinic_doctor_ID	  */
	public void setsmj_clinic_doctor_ID (int smj_clinic_doctor_ID)
	{
		// The key goes through set_ValueNoCheck, and ids below 1 clear it to null, unlike the
		// plain id setters.
		if (smj_clinic_doctor_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_clinic_doctor_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_clinic_doctor_ID, Integer.valueOf(smj_clinic_doctor_ID));
	}

	/** Get smj_clinic_doctor_ID	  */
	public int getsmj_clinic_doctor_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_clinic_doctor_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	/** Set specialtyid	  */
	public void setspecialtyid (int specialtyid)
	{
		set_Value (COLUMNNAME_specialtyid, Integer.valueOf(specialtyid));
	}

	/** Get specialtyid	  */
	public int getspecialtyid () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_specialtyid);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}
}
