package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.I_C_Region;
import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for SMJ_SubCounty
 */
public interface I_SMJ_SubCounty 
{

    /** TableName=SMJ_SubCounty */
    public static final String Table_Name = "SMJ_SubCounty";

    /**
     * Looked up by table name once, when the interface is first loaded. The value therefore
     * depends on the table being in the application dictionary at that moment, and later
     * dictionary changes do not alter it.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Built from Table_ID. Interface fields are initialised in written order, so this declaration
     * must stay after Table_ID.
     */
    KeyNamePair Model = new KeyNamePair(Table_ID, Table_Name);

    /** AccessLevel = 4 - System 
     */
    BigDecimal accessLevel = BigDecimal.valueOf(4);

    /** Column name AD_Client_ID */
    public static final String COLUMNNAME_AD_Client_ID = "AD_Client_ID";

	/** Get Mandante.
	  * Mandant für die Betriebsumgebung
	  */
	public int getAD_Client_ID();

    /** Column name AD_Org_ID */
    public static final String COLUMNNAME_AD_Org_ID = "AD_Org_ID";

	/** Set Sektion.
	  * Organisatorische Einheit des Mandanten
	  */
	public void setAD_Org_ID (int AD_Org_ID);

	/** Get Sektion.
	  * Organisatorische Einheit des Mandanten
	  */
	public int getAD_Org_ID();

    /** Column name C_Region_ID */
    public static final String COLUMNNAME_C_Region_ID = "C_Region_ID";

	/** Set Bundesland.
	  * Identifiziert eine geographische Region
	  */
	public void setC_Region_ID (int C_Region_ID);

	/** Get Bundesland.
	  * Identifiziert eine geographische Region
	  */
	public int getC_Region_ID();

	/**
	 * Returns the region record referenced by C_Region_ID. It is declared with an unchecked
	 * exception, so callers are not forced to catch failures from loading it.
	 */
	public I_C_Region getC_Region() throws RuntimeException;

    /** Column name Created */
    public static final String COLUMNNAME_Created = "Created";

	/** Get Erstelldatum.
	  * Datum, an dem dieser Eintrag erstellt wurde
	  */
	public Timestamp getCreated();

    /** Column name CreatedBy */
    public static final String COLUMNNAME_CreatedBy = "CreatedBy";

	/** Get Erstellt durch.
	  * Nutzer, der diesen Eintrag erstellt hat
	  */
	public int getCreatedBy();

    /** Column name IsActive */
    public static final String COLUMNNAME_IsActive = "IsActive";

	/** Set Aktiv.
	  * Der Eintrag ist im System aktiv
	  */
	public void setIsActive (boolean IsActive);

	/** Get Aktiv.
	  * Der Eintrag ist im System aktiv
	  */
	public boolean isActive();

    /** Column name Name */
    public static final String COLUMNNAME_Name = "Name";

	/** Set Name.
	  * Alphanumerische Bezeichnung dieses Eintrags
	  */
	public void setName (String Name);

	/** Get Name.
	  * Alphanumerische Bezeichnung dieses Eintrags
	  */
	public String getName();

    /** Column name SMJ_SubCounty_ID */
    public static final String COLUMNNAME_SMJ_SubCounty_ID = "SMJ_SubCounty_ID";

	/** Set SMJ_SubCounty_ID	  */
	public void setSMJ_SubCounty_ID (int SMJ_SubCounty_ID);

	/** Get SMJ_SubCounty_ID	  */
	public int getSMJ_SubCounty_ID();

    /** Column name SMJ_SubCounty_UU */
    public static final String COLUMNNAME_SMJ_SubCounty_UU = "SMJ_SubCounty_UU";

	/** Set SMJ_SubCounty_UU	  */
	public void setSMJ_SubCounty_UU (String SMJ_SubCounty_UU);

	/** Get SMJ_SubCounty_UU	  */
	public String getSMJ_SubCounty_UU();

    /** Column name Updated */
    public static final String COLUMNNAME_Updated = "Updated";

	/** Get Aktualisiert.
	  * Datum, an dem dieser Eintrag aktualisiert wurde
	  */
	public Timestamp getUpdated();

    /** Column name UpdatedBy */
    public static final String COLUMNNAME_UpdatedBy = "UpdatedBy";

	/** Get Aktualisiert durch.
	  * Nutzer, der diesen Eintrag aktualisiert hat
	  */
	public int getUpdatedBy();
}
