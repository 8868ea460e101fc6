package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.I_AD_User;
import org.compiere.model.I_C_Invoice;
import org.compiere.model.I_C_InvoiceLine;
import org.compiere.model.I_C_Order;
import org.compiere.model.I_C_OrderLine;
import org.compiere.model.I_M_Product;
import org.compiere.model.I_M_Product_Category;
import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_LogComission
 */
public interface I_smj_LogComission 
{

    /** TableName=smj_LogComission */
    public static final String Table_Name = "smj_LogComission";

    /**
     * Resolved from the exact string in Table_Name the first time the interface loads, and fixed
     * for the life of the JVM after that.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Pairs the table id with its name. It relies on Table_ID being declared above it, because
     * interface fields initialise top to bottom.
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

    /** Column name AD_User_ID */
    public static final String COLUMNNAME_AD_User_ID = "AD_User_ID";

	/** Set Ansprechpartner.
	  * Nutzer innerhalb des Systems - Interner Nutzer oder Geschäftspartner Kontakt
	  */
	public void setAD_User_ID (int AD_User_ID);

	/** Get Ansprechpartner.
	  * Nutzer innerhalb des Systems - Interner Nutzer oder Geschäftspartner Kontakt
	  */
	public int getAD_User_ID();

	/**
	 * Returns the user record referenced by AD_User_ID. Any failure to load it arrives as an
	 * unchecked exception.
	 */
	public I_AD_User getAD_User() throws RuntimeException;

    /** Column name C_Invoice_ID */
    public static final String COLUMNNAME_C_Invoice_ID = "C_Invoice_ID";

	/** Set Rechnung.
	  * Invoice Identifier
	  */
	public void setC_Invoice_ID (int C_Invoice_ID);

	/** Get Rechnung.
	  * Invoice Identifier
	  */
	public int getC_Invoice_ID();

	/**
	 * Returns the invoice record referenced by C_Invoice_ID. It is the parent of the invoice line
	 * below, and the two ids are set independently, so nothing here keeps them consistent.
	 */
	public I_C_Invoice getC_Invoice() throws RuntimeException;

    /** Column name C_InvoiceLine_ID */
    public static final String COLUMNNAME_C_InvoiceLine_ID = "C_InvoiceLine_ID";

	/** Set Rechnungsposition.
	  * Rechnungsposition
	  */
	public void setC_InvoiceLine_ID (int C_InvoiceLine_ID);

	/** Get Rechnungsposition.
	  * Rechnungsposition
	  */
	public int getC_InvoiceLine_ID();

	/**
	 * Returns the invoice line record referenced by C_InvoiceLine_ID. Loading errors are
	 * unchecked, so callers are not forced to catch them.
	 */
	public I_C_InvoiceLine getC_InvoiceLine() throws RuntimeException;

    /** Column name C_Order_ID */
    public static final String COLUMNNAME_C_Order_ID = "C_Order_ID";

	/** Set Auftrag.
	  * Auftrag
	  */
	public void setC_Order_ID (int C_Order_ID);

	/** Get Auftrag.
	  * Auftrag
	  */
	public int getC_Order_ID();

	/**
	 * Returns the order record referenced by C_Order_ID. As with the invoice, the order and its
	 * line are stored as separate ids with no link enforced here.
	 */
	public I_C_Order getC_Order() throws RuntimeException;

    /** Column name C_OrderLine_ID */
    public static final String COLUMNNAME_C_OrderLine_ID = "C_OrderLine_ID";

	/** Set Auftragsposition.
	  * Auftragsposition
	  */
	public void setC_OrderLine_ID (int C_OrderLine_ID);

	/** Get Auftragsposition.
	  * Auftragsposition
	  */
	public int getC_OrderLine_ID();

	/**
	 * Returns the order line record referenced by C_OrderLine_ID. Loading errors are unchecked.
	 */
	public I_C_OrderLine getC_OrderLine() throws RuntimeException;

    /** Column name cashcomission */
    public static final String COLUMNNAME_cashcomission = "cashcomission";

	/** Set cashcomission	  */
	public void setcashcomission (BigDecimal cashcomission);

	/** Get cashcomission	  */
	public BigDecimal getcashcomission();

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

    /** Column name createdinvoice */
    public static final String COLUMNNAME_createdinvoice = "createdinvoice";

	/** Set create date invoice.
	  * Create Date invoice
	  */
	public void setcreatedinvoice (Timestamp createdinvoice);

	/** Get create date invoice.
	  * Create Date invoice
	  */
	public Timestamp getcreatedinvoice();

    /** Column name docorder */
    public static final String COLUMNNAME_docorder = "docorder";

	/** Set docorder	  */
	public void setdocorder (String docorder);

	/** Get docorder	  */
	public String getdocorder();

    /** Column name doctorAdicID */
    public static final String COLUMNNAME_doctorAdicID = "doctorAdicID";

	/** Set doctorAdicID	  */
	public void setdoctorAdicID (int doctorAdicID);

	/** Get doctorAdicID	  */
	public int getdoctorAdicID();

    /** Column name doctorid */
    public static final String COLUMNNAME_doctorid = "doctorid";

	/** Set doctorid	  */
	public void setdoctorid (int doctorid);

	/** Get doctorid	  */
	public int getdoctorid();

    /** Column name doctorname */
    public static final String COLUMNNAME_doctorname = "doctorname";

	/** Set doctorname	  */
	public void setdoctorname (String doctorname);

	/** Get doctorname	  */
	public String getdoctorname();

    /** Column name invoicesaleid */
    public static final String COLUMNNAME_invoicesaleid = "invoicesaleid";

	/** Set invoicesaleid	  */
	public void setinvoicesaleid (int invoicesaleid);

	/** Get invoicesaleid	  */
	public int getinvoicesaleid();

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

    /** Column name M_Product_Category_ID */
    public static final String COLUMNNAME_M_Product_Category_ID = "M_Product_Category_ID";

	/** Set Produktkategorie.
	  * Kategorie eines Produktes
	  */
	public void setM_Product_Category_ID (int M_Product_Category_ID);

	/** Get Produktkategorie.
	  * Kategorie eines Produktes
	  */
	public int getM_Product_Category_ID();

	/**
	 * Returns the product category record referenced by M_Product_Category_ID. A failed lookup
	 * surfaces as an unchecked exception.
	 */
	public I_M_Product_Category getM_Product_Category() throws RuntimeException;

    /** Column name M_Product_ID */
    public static final String COLUMNNAME_M_Product_ID = "M_Product_ID";

	/** Set Produkt.
	  * Produkt, Leistung, Artikel
	  */
	public void setM_Product_ID (int M_Product_ID);

	/** Get Produkt.
	  * Produkt, Leistung, Artikel
	  */
	public int getM_Product_ID();

	/**
	 * Returns the product record referenced by M_Product_ID. ProductName is a separate text
	 * column, so it is not refreshed when the product id changes.
	 */
	public I_M_Product getM_Product() throws RuntimeException;

    /** Column name namedocad */
    public static final String COLUMNNAME_namedocad = "namedocad";

	/** Set namedocad	  */
	public void setnamedocad (String namedocad);

	/** Get namedocad	  */
	public String getnamedocad();

    /** Column name percentagecomission */
    public static final String COLUMNNAME_percentagecomission = "percentagecomission";

	/** Set percentagecomission	  */
	public void setpercentagecomission (BigDecimal percentagecomission);

	/** Get percentagecomission	  */
	public BigDecimal getpercentagecomission();

    /** Column name PriceActual */
    public static final String COLUMNNAME_PriceActual = "PriceActual";

	/** Set Stückpreis.
	  * Tatsächlicher Preis 
	  */
	public void setPriceActual (BigDecimal PriceActual);

	/** Get Stückpreis.
	  * Tatsächlicher Preis 
	  */
	public BigDecimal getPriceActual();

    /** Column name PriceLimit */
    public static final String COLUMNNAME_PriceLimit = "PriceLimit";

	/** Set Preislimit.
	  * Mindest-Preis für Produkt
	  */
	public void setPriceLimit (BigDecimal PriceLimit);

	/** Get Preislimit.
	  * Mindest-Preis für Produkt
	  */
	public BigDecimal getPriceLimit();

    /** Column name PriceList */
    public static final String COLUMNNAME_PriceList = "PriceList";

	/** Set Listenpreis.
	  * Listenpreis
	  */
	public void setPriceList (BigDecimal PriceList);

	/** Get Listenpreis.
	  * Listenpreis
	  */
	public BigDecimal getPriceList();

    /** Column name ProductName */
    public static final String COLUMNNAME_ProductName = "ProductName";

	/** Set productname	  */
	public void setProductName (String ProductName);

	/** Get productname	  */
	public String getProductName();

    /** Column name smj_LogComission_ID */
    public static final String COLUMNNAME_smj_LogComission_ID = "smj_LogComission_ID";

	/** Set smj_LogComission_ID	  */
	public void setsmj_LogComission_ID (int smj_LogComission_ID);

	/** Get smj_LogComission_ID	  */
	public int getsmj_LogComission_ID();

    /** Column name total */
    public static final String COLUMNNAME_total = "total";

	/** Set total	  */
	public void settotal (BigDecimal total);

	/** Get total	  */
	public BigDecimal gettotal();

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
