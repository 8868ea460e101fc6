-- Stand-in of the host's (iDempiere's) tables: only the columns that the plug-in's code, its SQL and
-- the stand-in's setters use. Every record table has the host's standard columns.
CREATE SEQUENCE record_id_seq START 1000000;
CREATE SEQUENCE documentno_seq START 100000;

CREATE TABLE AD_Message (Value VARCHAR(60) PRIMARY KEY, MsgText VARCHAR(2000) NOT NULL);
CREATE TABLE AD_SysConfig (AD_Client_ID INTEGER NOT NULL, Name VARCHAR(60) NOT NULL, Value VARCHAR(255) NOT NULL,
	PRIMARY KEY (AD_Client_ID, Name));

CREATE TABLE C_BPartner (C_BPartner_ID INTEGER PRIMARY KEY, Value VARCHAR(60), Name VARCHAR(120), Name2 VARCHAR(60));
CREATE TABLE C_BPartner_Location (C_BPartner_Location_ID INTEGER PRIMARY KEY, C_BPartner_ID INTEGER NOT NULL,
	Name VARCHAR(60));
CREATE TABLE AD_User (AD_User_ID INTEGER PRIMARY KEY, C_BPartner_ID INTEGER, Name VARCHAR(60));
CREATE TABLE M_Product (M_Product_ID INTEGER PRIMARY KEY, Value VARCHAR(60), Name VARCHAR(255));
CREATE TABLE M_PriceList_Version (M_PriceList_Version_ID INTEGER PRIMARY KEY, M_PriceList_ID INTEGER NOT NULL);
CREATE TABLE M_ProductPrice (M_ProductPrice_ID INTEGER PRIMARY KEY, M_PriceList_Version_ID INTEGER NOT NULL,
	M_Product_ID INTEGER NOT NULL, PriceList NUMERIC, PriceStd NUMERIC, PriceLimit NUMERIC);
CREATE TABLE C_Order (C_Order_ID INTEGER PRIMARY KEY, DocumentNo VARCHAR(30), C_BPartner_ID INTEGER,
	C_BPartner_Location_ID INTEGER, DateOrdered TIMESTAMP, DateAcct TIMESTAMP, C_DocType_ID INTEGER,
	C_DocTypeTarget_ID INTEGER, C_Currency_ID INTEGER, M_PriceList_ID INTEGER, SalesRep_ID INTEGER,
	Description VARCHAR(255), IsSOTrx CHAR(1), DocStatus CHAR(2), DocAction CHAR(2), TotalLines NUMERIC,
	GrandTotal NUMERIC, IsApproved CHAR(1), InvoiceRule CHAR(1), DeliveryRule CHAR(1), CopyFrom CHAR(1),
	C_PaymentTerm_ID INTEGER, C_ConversionType_ID INTEGER, AmountTendered NUMERIC, AmountRefunded NUMERIC);
CREATE TABLE C_OrderLine (C_OrderLine_ID INTEGER PRIMARY KEY, C_Order_ID INTEGER NOT NULL, M_Product_ID INTEGER,
	QtyEntered NUMERIC, QtyOrdered NUMERIC, PriceEntered NUMERIC, PriceActual NUMERIC, PriceLimit NUMERIC,
	PriceList NUMERIC, PriceCost NUMERIC, RRAmt NUMERIC);
CREATE TABLE C_Invoice (C_Invoice_ID INTEGER PRIMARY KEY, DocumentNo VARCHAR(30), C_Order_ID INTEGER,
	C_BPartner_ID INTEGER, C_BPartner_Location_ID INTEGER, DateInvoiced TIMESTAMP, DateAcct TIMESTAMP,
	DateOrdered TIMESTAMP, C_Currency_ID INTEGER, M_PriceList_ID INTEGER, SalesRep_ID INTEGER, DocStatus CHAR(2),
	DocAction CHAR(2), C_DocTypeTarget_ID INTEGER, C_DocType_ID INTEGER, IsApproved CHAR(1), PaymentRule CHAR(1),
	TotalLines NUMERIC, GrandTotal NUMERIC, IsTaxIncluded CHAR(1), IsPaid CHAR(1), CreateFrom CHAR(1),
	GenerateTo CHAR(1), C_ConversionType_ID INTEGER, IsSelfService CHAR(1), IsPayScheduleValid CHAR(1),
	C_PaymentTerm_ID INTEGER, Processed CHAR(1), Posted CHAR(1), Description VARCHAR(255), IsSOTrx CHAR(1),
	Reversal_ID INTEGER);
CREATE TABLE C_InvoiceLine (C_InvoiceLine_ID INTEGER PRIMARY KEY, C_Invoice_ID INTEGER NOT NULL,
	C_OrderLine_ID INTEGER, M_Product_ID INTEGER, QtyEntered NUMERIC, QtyInvoiced NUMERIC, PriceEntered NUMERIC,
	PriceActual NUMERIC, PriceList NUMERIC, PriceLimit NUMERIC, LineNetAmt NUMERIC, LineTotalAmt NUMERIC,
	C_Tax_ID INTEGER, Processed CHAR(1), Description VARCHAR(255), RRAmt NUMERIC, A_CreateAsset CHAR(1),
	A_Processed CHAR(1), IsPrinted CHAR(1), IsDescription CHAR(1), M_AttributeSetInstance_ID INTEGER,
	C_UOM_ID INTEGER);

DO $$
DECLARE t TEXT;
BEGIN
	FOREACH t IN ARRAY ARRAY['c_bpartner', 'c_bpartner_location', 'ad_user', 'm_product', 'm_pricelist_version', 'm_productprice',
			'c_order', 'c_orderline', 'c_invoice', 'c_invoiceline'] LOOP
		EXECUTE format('ALTER TABLE %I ADD COLUMN AD_Client_ID INTEGER NOT NULL, ADD COLUMN AD_Org_ID INTEGER NOT NULL DEFAULT 0,'
			' ADD COLUMN IsActive CHAR(1) NOT NULL DEFAULT ''Y'', ADD COLUMN Created TIMESTAMP NOT NULL DEFAULT now(),'
			' ADD COLUMN CreatedBy INTEGER NOT NULL DEFAULT 0, ADD COLUMN Updated TIMESTAMP NOT NULL DEFAULT now(),'
			' ADD COLUMN UpdatedBy INTEGER NOT NULL DEFAULT 0', t);
	END LOOP;
END $$;
