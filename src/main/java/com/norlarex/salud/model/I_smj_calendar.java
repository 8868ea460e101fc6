package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.I_C_BPartner;
import org.compiere.model.I_C_BPartner_Location;
import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_calendar
 */
@SuppressWarnings("all")
public interface I_smj_calendar 
{

    /** TableName=smj_calendar */
    public static final String Table_Name = "smj_calendar";

    /**
     * The table ID comes from a dictionary lookup by name, not a compile-time constant. It runs
     * once, when this interface is first initialized, so the dictionary must be reachable then.
     * Reading Table_Name or a COLUMNNAME_ constant does not trigger it, because those strings are
     * copied into the calling class at compile time. Reading Table_ID or Model does.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Pairs the looked-up ID with the table name. Java rejects a forward reference here, so this
     * field must stay below Table_ID. Whatever the lookup returned, including a not-found result,
     * goes into the pair unchanged.
     */
    KeyNamePair Model = new KeyNamePair(Table_ID, Table_Name);

    /** AccessLevel = 7 - System - Client - Org
     */
    BigDecimal accessLevel = BigDecimal.valueOf(7);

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

    /** Column name attentiondate */
    public static final String COLUMNNAME_attentiondate = "attentiondate";

	/** Set Cita del Paciente	  */
	public void setattentiondate (Timestamp attentiondate);

	/** Get Cita del Paciente	  */
	public Timestamp getattentiondate();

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
	 * Record accessor paired with C_BPartner_ID. The throws clause names an unchecked type, so
	 * callers are not forced to handle a failed load.
	 */
	public I_C_BPartner getC_BPartner() throws RuntimeException;

    /** Column name C_BPartner_Location_ID */
    public static final String COLUMNNAME_C_BPartner_Location_ID = "C_BPartner_Location_ID";

	/** Set Partner Location.
	  * Identifies the (ship to) address for this Business Partner
	  */
	public void setC_BPartner_Location_ID (int C_BPartner_Location_ID);

	/** Get Partner Location.
	  * Identifies the (ship to) address for this Business Partner
	  */
	public int getC_BPartner_Location_ID();

	/**
	 * Record accessor for C_BPartner_Location_ID. It is declared apart from getC_BPartner, and
	 * nothing in this interface requires the location to belong to that partner.
	 */
	public I_C_BPartner_Location getC_BPartner_Location() throws RuntimeException;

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

    /** Column name doctorname */
    public static final String COLUMNNAME_doctorname = "doctorname";

	/** Set Nombre Doctor	  */
	public void setdoctorname (String doctorname);

	/** Get Nombre Doctor	  */
	public String getdoctorname();

    /** Column name EndTime */
    public static final String COLUMNNAME_EndTime = "EndTime";

	/** Set End Time.
	  * End of the time span
	  */
	public void setEndTime (Timestamp EndTime);

	/** Get End Time.
	  * End of the time span
	  */
	public Timestamp getEndTime();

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

    /** Column name patientid */
    public static final String COLUMNNAME_patientid = "patientid";

	/** Set Id Paciente	  */
	public void setpatientid (int patientid);

	/** Get Id Paciente	  */
	public int getpatientid();

    /** Column name patientname */
    public static final String COLUMNNAME_patientname = "patientname";

	/** Set Nombre Paciente	  */
	public void setpatientname (String patientname);

	/** Get Nombre Paciente	  */
	public String getpatientname();

    /** Column name phonecontact */
    public static final String COLUMNNAME_phonecontact = "phonecontact";

	/** Set Telefono Contacto	  */
	public void setphonecontact (String phonecontact);

	/** Get Telefono Contacto	  */
	public String getphonecontact();

    /** Column name smj_calendar_ID */
    public static final String COLUMNNAME_smj_calendar_ID = "smj_calendar_ID";

	/** Set smj_calendar_ID	  */
	public void setsmj_calendar_ID (int smj_calendar_ID);

	/** Get smj_calendar_ID	  */
	public int getsmj_calendar_ID();

    /** Column name smj_specialty_ID */
    public static final String COLUMNNAME_smj_specialty_ID = "smj_specialty_ID";

	/** Set smj_specialty_ID	  */
	public void setsmj_specialty_ID (int smj_specialty_ID);

	/** Get smj_specialty_ID	  */
	public int getsmj_specialty_ID();

	/**
	 * Record accessor paired with smj_specialty_ID. Unchecked failures reach the caller.
	 */
	public I_smj_specialty getsmj_specialty() throws RuntimeException;

    /** Column name smj_state_ID */
    public static final String COLUMNNAME_smj_state_ID = "smj_state_ID";

	/** Set smj_state_ID	  */
	public void setsmj_state_ID (int smj_state_ID);

	/** Get smj_state_ID	  */
	public int getsmj_state_ID();

	/**
	 * Record accessor paired with smj_state_ID. statusname is a separate text column, and nothing
	 * in this interface keeps it in step with this reference.
	 */
	public I_smj_state getsmj_state() throws RuntimeException;

    /** Column name StartTime */
    public static final String COLUMNNAME_StartTime = "StartTime";

	/** Set Start Time.
	  * Time started
	  */
	public void setStartTime (Timestamp StartTime);

	/** Get Start Time.
	  * Time started
	  */
	public Timestamp getStartTime();

    /** Column name statusname */
    public static final String COLUMNNAME_statusname = "statusname";

	/** Set Status Name	  */
	public void setstatusname (String statusname);

	/** Get Status Name	  */
	public String getstatusname();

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
}
