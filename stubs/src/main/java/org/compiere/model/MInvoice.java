// Stand-in of the host's (iDempiere's) invoice model: the setters and getters the plug-in calls, each
// on its column; a new invoice without a document number gets one from documentno_seq.
package org.compiere.model;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Properties;

public class MInvoice extends PO implements I_C_Invoice {

	private static final long serialVersionUID = 1L;
	private static final int Table_ID = MTable.getTable_ID(Table_Name);

	public static final String DOCACTION_None = "--";

	public MInvoice(Properties ctx, int C_Invoice_ID, String trxName) {
		super(ctx, C_Invoice_ID, trxName);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, Table_ID, get_TrxName());
	}

	protected int get_AccessLevel() {
		return 1;
	}

	protected boolean beforeSave(boolean newRecord) {
		// Only the document number is filled here, from one shared sequence; iDempiere's invoice
		// numbers by its document type's sequence and also fills missing defaults, such as the
		// price list and document type, before saving.
		setDocumentNoIfNone(newRecord);
		return true;
	}

	public int getC_Invoice_ID() { return get_ID(); }
	public String getDocumentNo() { return (String) get_Value("DocumentNo"); }
	public Timestamp getDateInvoiced() { return (Timestamp) get_Value("DateInvoiced"); }
	public void setDateInvoiced(Timestamp DateInvoiced) { set_Value("DateInvoiced", DateInvoiced); }
	public Timestamp getDateAcct() { return (Timestamp) get_Value("DateAcct"); }
	public void setDateAcct(Timestamp DateAcct) { set_Value("DateAcct", DateAcct); }
	public Timestamp getDateOrdered() { return (Timestamp) get_Value("DateOrdered"); }
	public void setDateOrdered(Timestamp DateOrdered) { set_Value("DateOrdered", DateOrdered); }
	public int getC_BPartner_ID() { return get_ValueAsInt("C_BPartner_ID"); }
	/**
	 * Each id setter here stores the number as given, so 0 is written as 0; iDempiere's generated
	 * setters store null for an id below 1.
	 */
	public void setC_BPartner_ID(int C_BPartner_ID) { set_Value("C_BPartner_ID", C_BPartner_ID); }
	public int getC_BPartner_Location_ID() { return get_ValueAsInt("C_BPartner_Location_ID"); }
	public void setC_BPartner_Location_ID(int C_BPartner_Location_ID) { set_Value("C_BPartner_Location_ID", C_BPartner_Location_ID); }
	public int getC_Currency_ID() { return get_ValueAsInt("C_Currency_ID"); }
	public void setC_Currency_ID(int C_Currency_ID) { set_Value("C_Currency_ID", C_Currency_ID); }
	public int getM_PriceList_ID() { return get_ValueAsInt("M_PriceList_ID"); }
	public void setM_PriceList_ID(int M_PriceList_ID) { set_Value("M_PriceList_ID", M_PriceList_ID); }
	public int getSalesRep_ID() { return get_ValueAsInt("SalesRep_ID"); }
	public void setSalesRep_ID(int SalesRep_ID) { set_Value("SalesRep_ID", SalesRep_ID); }
	public String getDocStatus() { return (String) get_Value("DocStatus"); }
	public void setDocStatus(String DocStatus) { set_Value("DocStatus", DocStatus); }
	public String getDocAction() { return (String) get_Value("DocAction"); }
	public void setDocAction(String DocAction) { set_Value("DocAction", DocAction); }
	public int getC_DocTypeTarget_ID() { return get_ValueAsInt("C_DocTypeTarget_ID"); }
	public void setC_DocTypeTarget_ID(int C_DocTypeTarget_ID) { set_Value("C_DocTypeTarget_ID", C_DocTypeTarget_ID); }
	public int getC_DocType_ID() { return get_ValueAsInt("C_DocType_ID"); }
	public void setC_DocType_ID(int C_DocType_ID) { set_Value("C_DocType_ID", C_DocType_ID); }
	public boolean isApproved() { return get_ValueAsBoolean("IsApproved"); }
	public void setIsApproved(boolean IsApproved) { set_Value("IsApproved", IsApproved); }
	public String getPaymentRule() { return (String) get_Value("PaymentRule"); }
	public void setPaymentRule(String PaymentRule) { set_Value("PaymentRule", PaymentRule); }
	public BigDecimal getTotalLines() { return get_ValueAsBigDecimal("TotalLines"); }
	public void setTotalLines(BigDecimal TotalLines) { set_Value("TotalLines", TotalLines); }
	public BigDecimal getGrandTotal() { return get_ValueAsBigDecimal("GrandTotal"); }
	public void setGrandTotal(BigDecimal GrandTotal) { set_Value("GrandTotal", GrandTotal); }
	public boolean isTaxIncluded() { return get_ValueAsBoolean("IsTaxIncluded"); }
	public void setIsTaxIncluded(boolean IsTaxIncluded) { set_Value("IsTaxIncluded", IsTaxIncluded); }
	public boolean isPaid() { return get_ValueAsBoolean("IsPaid"); }
	public void setIsPaid(boolean IsPaid) { set_Value("IsPaid", IsPaid); }
	public String getCreateFrom() { return (String) get_Value("CreateFrom"); }
	public void setCreateFrom(String CreateFrom) { set_Value("CreateFrom", CreateFrom); }
	public String getGenerateTo() { return (String) get_Value("GenerateTo"); }
	public void setGenerateTo(String GenerateTo) { set_Value("GenerateTo", GenerateTo); }
	public int getC_ConversionType_ID() { return get_ValueAsInt("C_ConversionType_ID"); }
	public void setC_ConversionType_ID(int C_ConversionType_ID) { set_Value("C_ConversionType_ID", C_ConversionType_ID); }
	public boolean isSelfService() { return get_ValueAsBoolean("IsSelfService"); }
	public void setIsSelfService(boolean IsSelfService) { set_Value("IsSelfService", IsSelfService); }
	public boolean isPayScheduleValid() { return get_ValueAsBoolean("IsPayScheduleValid"); }
	public void setIsPayScheduleValid(boolean IsPayScheduleValid) { set_Value("IsPayScheduleValid", IsPayScheduleValid); }
	public int getC_PaymentTerm_ID() { return get_ValueAsInt("C_PaymentTerm_ID"); }
	public void setC_PaymentTerm_ID(int C_PaymentTerm_ID) { set_Value("C_PaymentTerm_ID", C_PaymentTerm_ID); }
	/**
	 * Only this invoice's own column changes here; iDempiere's invoice also marks its lines and
	 * taxes processed in the database.
	 */
	public void setProcessed(boolean Processed) { set_Value("Processed", Processed); }
	public void setPosted(boolean Posted) { set_Value("Posted", Posted); }
	public String getDescription() { return (String) get_Value("Description"); }
	public void setDescription(String Description) { set_Value("Description", Description); }
	public boolean isSOTrx() { return get_ValueAsBoolean("IsSOTrx"); }
	public void setIsSOTrx(boolean IsSOTrx) { set_Value("IsSOTrx", IsSOTrx); }
	public void setReversal_ID(int Reversal_ID) { set_Value("Reversal_ID", Reversal_ID); }
}
