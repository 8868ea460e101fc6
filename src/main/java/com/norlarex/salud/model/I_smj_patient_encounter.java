package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.I_C_BPartner;
import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_patient_encounter
 */
@SuppressWarnings("all")
public interface I_smj_patient_encounter 
{

    /** TableName=smj_patient_encounter */
    public static final String Table_Name = "smj_patient_encounter";

    /**
     * The ID comes from a dictionary lookup by name, made once when the interface is first
     * initialized. That moment needs the dictionary reachable, and later dictionary changes are
     * not seen. Table_Name and the COLUMNNAME_ strings are compile-time constants copied into
     * callers. Reading them does not trigger the lookup, and renaming one means recompiling every
     * class that uses it.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Must stay below Table_ID, which it reads. Whatever the lookup returned is paired with the
     * name as it is.
     */
    KeyNamePair Model = new KeyNamePair(Table_ID, Table_Name);

    /** AccessLevel = 7 - System - Client - Org
     */
    BigDecimal accessLevel = BigDecimal.valueOf(7);

    /** Column name activitytime */
    public static final String COLUMNNAME_activitytime = "activitytime";

	/** Set Activity Time.
	  * Indicates the timeframe of when the service is to be/usually expected
	  */
	public void setactivitytime (int activitytime);

	/** Get Activity Time.
	  * Indicates the timeframe of when the service is to be/usually expected
	  */
	public int getactivitytime();

    /** Column name AD_Client_ID */
    public static final String COLUMNNAME_AD_Client_ID = "AD_Client_ID";

	/** Get Client.
	  * Client/Tenant for this installation.
	  */
	public int getAD_Client_ID();

    /** Column name AD_Org_ID */
    public static final String COLUMNNAME_AD_Org_ID = "AD_Org_ID";

	/** Set Organization.
	  * Organizational entity within client
	  */
	public void setAD_Org_ID (int AD_Org_ID);

	/** Get Organization.
	  * Organizational entity within client
	  */
	public int getAD_Org_ID();

    /** Column name availabilitytime */
    public static final String COLUMNNAME_availabilitytime = "availabilitytime";

	/** Set Time of Availability	  */
	public void setavailabilitytime (int availabilitytime);

	/** Get Time of Availability	  */
	public int getavailabilitytime();

    /** Column name C_BPartner_ID */
    public static final String COLUMNNAME_C_BPartner_ID = "C_BPartner_ID";

	/** Set Business Partner .
	  * Identifies a Business Partner
	  */
	public void setC_BPartner_ID (int C_BPartner_ID);

	/** Get Business Partner .
	  * Identifies a Business Partner
	  */
	public int getC_BPartner_ID();

	/**
	 * Record accessor paired with C_BPartner_ID. The throws clause is unchecked, so a failed load
	 * reaches the caller without a forced catch.
	 */
	public I_C_BPartner getC_BPartner() throws RuntimeException;

    /** Column name citationdate */
    public static final String COLUMNNAME_citationdate = "citationdate";

	/** Set citationdate	  */
	public void setcitationdate (Timestamp citationdate);

	/** Get citationdate	  */
	public Timestamp getcitationdate();

    /** Column name confidentialitycode */
    public static final String COLUMNNAME_confidentialitycode = "confidentialitycode";

	/** Set Confidentiality Code	  */
	public void setconfidentialitycode (int confidentialitycode);

	/** Get Confidentiality Code	  */
	public int getconfidentialitycode();

    /** Column name Created */
    public static final String COLUMNNAME_Created = "Created";

	/** Get Created.
	  * Date this record was created
	  */
	public Timestamp getCreated();

    /** Column name CreatedBy */
    public static final String COLUMNNAME_CreatedBy = "CreatedBy";

	/** Get Created By.
	  * User who created this records
	  */
	public int getCreatedBy();

    /** Column name Description */
    public static final String COLUMNNAME_Description = "Description";

	/** Set Description.
	  * Optional short description of the record
	  */
	public void setDescription (String Description);

	/** Get Description.
	  * Optional short description of the record
	  */
	public String getDescription();

    /** Column name doctor */
    public static final String COLUMNNAME_doctor = "doctor";

	/** Set Doctor	  */
	public void setdoctor (String doctor);

	/** Get Doctor	  */
	public String getdoctor();

    /** Column name doctorid */
    public static final String COLUMNNAME_doctorid = "doctorid";

	/** Set doctorid	  */
	public void setdoctorid (int doctorid);

	/** Get doctorid	  */
	public int getdoctorid();

	/**
	 * Declared to return a business partner record. doctorid and the text column doctor are set
	 * separately, and nothing in this interface keeps them consistent with each other.
	 */
	public I_C_BPartner getdocto() throws RuntimeException;

    /** Column name effectivetime */
    public static final String COLUMNNAME_effectivetime = "effectivetime";

	/** Set Effective Time.
	  * The date and time when the plan/intent/order became effective
	  */
	public void seteffectivetime (int effectivetime);

	/** Get Effective Time.
	  * The date and time when the plan/intent/order became effective
	  */
	public int geteffectivetime();

    /** Column name generate */
    public static final String COLUMNNAME_generate = "generate";

	/** Set generate	  */
	public void setgenerate (String generate);

	/** Get generate	  */
	public String getgenerate();

    /** Column name height */
    public static final String COLUMNNAME_height = "height";

	/** Set Height.
	  * Body Height
	  */
	public void setheight (int height);

	/** Get Height.
	  * Body Height
	  */
	public int getheight();

    /** Column name IsActive */
    public static final String COLUMNNAME_IsActive = "IsActive";

	/** Set Active.
	  * The record is active in the system
	  */
	public void setIsActive (boolean IsActive);

	/** Get Active.
	  * The record is active in the system
	  */
	public boolean isActive();

    /** Column name languagecode */
    public static final String COLUMNNAME_languagecode = "languagecode";

	/** Set Language Code	  */
	public void setlanguagecode (int languagecode);

	/** Get Language Code	  */
	public int getlanguagecode();

    /** Column name menstruationdate */
    public static final String COLUMNNAME_menstruationdate = "menstruationdate";

	/** Set Menstruation Date	  */
	public void setmenstruationdate (Timestamp menstruationdate);

	/** Get Menstruation Date	  */
	public Timestamp getmenstruationdate();

    /** Column name Name */
    public static final String COLUMNNAME_Name = "Name";

	/** Set Name.
	  * Alphanumeric identifier of the entity
	  */
	public void setName (String Name);

	/** Get Name.
	  * Alphanumeric identifier of the entity
	  */
	public String getName();

    /** Column name prioritycode */
    public static final String COLUMNNAME_prioritycode = "prioritycode";

	/** Set Priority Code	  */
	public void setprioritycode (int prioritycode);

	/** Get Priority Code	  */
	public int getprioritycode();

    /** Column name reasoncode */
    public static final String COLUMNNAME_reasoncode = "reasoncode";

	/** Set Reason Code	  */
	public void setreasoncode (int reasoncode);

	/** Get Reason Code	  */
	public int getreasoncode();

    /** Column name repeatnumber */
    public static final String COLUMNNAME_repeatnumber = "repeatnumber";

	/** Set Repeat Number	  */
	public void setrepeatnumber (int repeatnumber);

	/** Get Repeat Number	  */
	public int getrepeatnumber();

    /** Column name smj_appointmentType_ID */
    public static final String COLUMNNAME_smj_appointmentType_ID = "smj_appointmentType_ID";

	/** Set smj_appointmentType_ID	  */
	public void setsmj_appointmentType_ID (int smj_appointmentType_ID);

	/** Get smj_appointmentType_ID	  */
	public int getsmj_appointmentType_ID();

	/**
	 * Record accessor for smj_appointmentType_ID. It carries the same unchecked throws clause as
	 * the other record accessors.
	 */
	public I_smj_appointmentType getsmj_appointmentType() throws RuntimeException;

    /** Column name smj_calendar_ID */
    public static final String COLUMNNAME_smj_calendar_ID = "smj_calendar_ID";

	/** Set smj_calendar_ID	  */
	public void setsmj_calendar_ID (int smj_calendar_ID);

	/** Get smj_calendar_ID	  */
	public int getsmj_calendar_ID();

	/**
	 * Links the encounter to a calendar row through smj_calendar_ID. The encounter also has its
	 * own C_BPartner_ID, smj_state_ID and citationdate. Nothing here keeps them equal to the
	 * calendar row's C_BPartner_ID, smj_state_ID and attentiondate.
	 */
	public I_smj_calendar getsmj_calendar() throws RuntimeException;

    /** Column name smj_patient_encounter_ID */
    public static final String COLUMNNAME_smj_patient_encounter_ID = "smj_patient_encounter_ID";

	/** Set smj_patient_encounter_ID	  */
	public void setsmj_patient_encounter_ID (int smj_patient_encounter_ID);

	/** Get smj_patient_encounter_ID	  */
	public int getsmj_patient_encounter_ID();

    /** Column name smj_state_ID */
    public static final String COLUMNNAME_smj_state_ID = "smj_state_ID";

	/** Set smj_state_ID	  */
	public void setsmj_state_ID (int smj_state_ID);

	/** Get smj_state_ID	  */
	public int getsmj_state_ID();

	/**
	 * Record accessor for smj_state_ID. StatusCode is a separate int column, and setting one does
	 * not change the other through this interface.
	 */
	public I_smj_state getsmj_state() throws RuntimeException;

    /** Column name StatusCode */
    public static final String COLUMNNAME_StatusCode = "StatusCode";

	/** Set Status Code	  */
	public void setStatusCode (int StatusCode);

	/** Get Status Code	  */
	public int getStatusCode();

    /** Column name sv_fc */
    public static final String COLUMNNAME_sv_fc = "sv_fc";

	/** Set Heart Rate	  */
	public void setsv_fc (String sv_fc);

	/** Get Heart Rate	  */
	public String getsv_fc();

    /** Column name sv_fr */
    public static final String COLUMNNAME_sv_fr = "sv_fr";

	/** Set Respirators Frecuency	  */
	public void setsv_fr (String sv_fr);

	/** Get Respirators Frecuency	  */
	public String getsv_fr();

    /** Column name sv_pressure */
    public static final String COLUMNNAME_sv_pressure = "sv_pressure";

	/** Set Pressure	  */
	public void setsv_pressure (String sv_pressure);

	/** Get Pressure	  */
	public String getsv_pressure();

    /** Column name sv_temperature */
    public static final String COLUMNNAME_sv_temperature = "sv_temperature";

	/** Set Temperature	  */
	public void setsv_temperature (BigDecimal sv_temperature);

	/** Get Temperature	  */
	public BigDecimal getsv_temperature();

    /** Column name Updated */
    public static final String COLUMNNAME_Updated = "Updated";

	/** Get Updated.
	  * Date this record was updated
	  */
	public Timestamp getUpdated();

    /** Column name UpdatedBy */
    public static final String COLUMNNAME_UpdatedBy = "UpdatedBy";

	/** Get Updated By.
	  * User who updated this records
	  */
	public int getUpdatedBy();

    /** Column name Weight */
    public static final String COLUMNNAME_Weight = "Weight";

	/** Set Weight.
	  * Weight of a product
	  */
	public void setWeight (BigDecimal Weight);

	/** Get Weight.
	  * Weight of a product
	  */
	public BigDecimal getWeight();
}
