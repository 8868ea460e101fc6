// Stand-in of the host's (iDempiere's) order model: the setters the plug-in calls, each writing its
// column; a new order without a document number gets one from documentno_seq.
package org.compiere.model;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Properties;

public class MOrder extends PO implements I_C_Order {

	private static final long serialVersionUID = 1L;
	private static final int Table_ID = MTable.getTable_ID(Table_Name);

	public static final String DOCSTATUS_Drafted = "DR";
	public static final String DOCACTION_Complete = "CO";
	public static final String INVOICERULE_AfterDelivery = "D";
	public static final String DELIVERYRULE_Force = "F";

	public MOrder(Properties ctx, int C_Order_ID, String trxName) {
		super(ctx, C_Order_ID, trxName);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, Table_ID, get_TrxName());
	}

	protected int get_AccessLevel() {
		return 1;
	}

	protected boolean beforeSave(boolean newRecord) {
		// Only the document number is filled here; iDempiere's order takes it from its document
		// type's sequence and also fills missing defaults, such as the warehouse, price list and
		// document type.
		setDocumentNoIfNone(newRecord);
		return true;
	}

	public int getC_Order_ID() { return get_ID(); }
	public void setDateOrdered(Timestamp DateOrdered) { set_Value("DateOrdered", DateOrdered); }
	public void setDateAcct(Timestamp DateAcct) { set_Value("DateAcct", DateAcct); }
	/**
	 * Ids are stored as given, so 0 is written as 0; iDempiere's generated setters store null for
	 * an id below 1.
	 */
	public void setC_BPartner_ID(int C_BPartner_ID) { set_Value("C_BPartner_ID", C_BPartner_ID); }
	public void setC_BPartner_Location_ID(int C_BPartner_Location_ID) { set_Value("C_BPartner_Location_ID", C_BPartner_Location_ID); }
	public void setC_DocType_ID(int C_DocType_ID) { set_Value("C_DocType_ID", C_DocType_ID); }
	public void setC_DocTypeTarget_ID(int C_DocTypeTarget_ID) { set_Value("C_DocTypeTarget_ID", C_DocTypeTarget_ID); }
	public void setC_Currency_ID(int C_Currency_ID) { set_Value("C_Currency_ID", C_Currency_ID); }
	public void setM_PriceList_ID(int M_PriceList_ID) { set_Value("M_PriceList_ID", M_PriceList_ID); }
	public void setSalesRep_ID(int SalesRep_ID) { set_Value("SalesRep_ID", SalesRep_ID); }
	public void setDescription(String Description) { set_Value("Description", Description); }
	public void setIsSOTrx(boolean IsSOTrx) { set_Value("IsSOTrx", IsSOTrx); }
	public void setDocStatus(String DocStatus) { set_Value("DocStatus", DocStatus); }
	public void setDocAction(String DocAction) { set_Value("DocAction", DocAction); }
	public void setTotalLines(BigDecimal TotalLines) { set_Value("TotalLines", TotalLines); }
	public void setGrandTotal(BigDecimal GrandTotal) { set_Value("GrandTotal", GrandTotal); }
	public void setIsApproved(boolean IsApproved) { set_Value("IsApproved", IsApproved); }
	public void setInvoiceRule(String InvoiceRule) { set_Value("InvoiceRule", InvoiceRule); }
	public void setDeliveryRule(String DeliveryRule) { set_Value("DeliveryRule", DeliveryRule); }
	public void setCopyFrom(String CopyFrom) { set_Value("CopyFrom", CopyFrom); }
	public void setC_PaymentTerm_ID(int C_PaymentTerm_ID) { set_Value("C_PaymentTerm_ID", C_PaymentTerm_ID); }
	public void setC_ConversionType_ID(int C_ConversionType_ID) { set_Value("C_ConversionType_ID", C_ConversionType_ID); }
	public void setAmountTendered(BigDecimal AmountTendered) { set_Value("AmountTendered", AmountTendered); }
	public void setAmountRefunded(BigDecimal AmountRefunded) { set_Value("AmountRefunded", AmountRefunded); }
}
