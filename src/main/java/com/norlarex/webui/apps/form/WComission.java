/*
 * A ZK web form for doctor commissions. The user moves doctors from an available list into a
 * selected list, picks a date range, and lists each selected doctor's unprocessed commissions with
 * a total per doctor. Confirming turns that list into one vendor invoice per doctor. onEvent
 * handles every button. The search fills the shared comissions list through calculateComission,
 * and OK consumes it in createInvoice, which writes each doctor's invoice, lines and log records
 * in one transaction of its own, the log part through saveLog. dataTable is reused: it first shows
 * commission detail rows, then one result row per doctor.
 */
package com.norlarex.webui.apps.form;

import com.norlarex.salud.entity.MComissionTO;
import com.norlarex.salud.entity.MDoctorComissionTO;
import com.norlarex.salud.model.MSmjLogComission;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import java.util.logging.Level;

import org.adempiere.webui.component.Button;
import org.adempiere.webui.component.ConfirmPanel;
import org.adempiere.webui.component.Grid;
import org.adempiere.webui.component.GridFactory;
import org.adempiere.webui.component.Label;
import org.adempiere.webui.component.ListModelTable;
import org.adempiere.webui.component.Listbox;
import org.adempiere.webui.component.ListboxFactory;
import org.adempiere.webui.component.Panel;
import org.adempiere.webui.component.Row;
import org.adempiere.webui.component.Rows;
import org.adempiere.webui.component.WListbox;
import org.adempiere.webui.editor.WDateEditor;
import org.adempiere.webui.event.ValueChangeEvent;
import org.adempiere.webui.event.ValueChangeListener;
import org.adempiere.webui.event.WTableModelEvent;
import org.adempiere.webui.event.WTableModelListener;
import org.adempiere.webui.panel.ADForm;
import org.adempiere.webui.panel.CustomForm;
import org.adempiere.webui.panel.IFormController;
import org.adempiere.webui.theme.ThemeManager;
import org.compiere.model.MInvoice;
import org.compiere.model.MInvoiceLine;
import org.compiere.model.MSysConfig;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Trx;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Div;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.North;
import org.zkoss.zul.South;

/**
 * The doctor lists, commission lookups, sales rep and location lookups and table column setup all
 * come from ComissionRules. tableChanged and valueChange are empty, so onEvent holds all of the
 * form's behaviour.
 */
public class WComission extends ComissionRules
implements IFormController, EventListener, WTableModelListener,
ValueChangeListener {

	/**
	 * Its window number keys the context value set in the constructor, and getForm hands this
	 * container to the framework.
	 */
	private CustomForm form = new CustomForm();
	
	/**
	 * 	Get Window
	 */
	public ADForm getForm()
	{
		return form;
	}

	/**
	 * 	Init
	 */
	public WComission() {

		// Field initializers, including the system configuration reads below, have already run
		// when this line executes.
		Env.setContext(Env.getCtx(), form.getWindowNo(), "IsSOTrx", "Y");
		// dynInit runs before zkInit, so the doctor lists are filled and the confirm buttons are
		// disabled before the layout attaches the components. Any exception is only logged, so the
		// form can still open partly built.
		try {
			dynInit();
			zkInit();
		} catch (Exception ex) {
			log.log(Level.SEVERE, "", ex);
		}

	} // init

	// Main Info
	private Borderlayout  				mainLayout 				= new Borderlayout();
	private Panel 						parameterPanel 			= new Panel ();
	private Grid 						parameterLayout 		= GridFactory.newGridLayout();
	private Panel 						southPanel 				= new Panel ();
	private Borderlayout 				infoPanel 				= new Borderlayout();
	private ConfirmPanel 				confirmPanel 			= new ConfirmPanel(true);

	// Table

	private Panel						tablePanel				= new Panel();
	private Borderlayout 				tableLayout 			= new Borderlayout();

	private Label 						doctorLabel 			= new Label();
	private Listbox 					doctorLListbox 			= new Listbox();
	private Listbox 					doctorRListbox 			= new Listbox();
	
	private Label 						dateStartLabel 			= new Label();
	private WDateEditor 				dateStartField 			= new WDateEditor();

	private Label 						dateEndLabel 			= new Label();
	private WDateEditor 				dateEndField 			= new WDateEditor();

	private WListbox 					dataTable 				= ListboxFactory.newDataTable();

	private Button 						processButton 			= new Button();
	private Button 						addAllButton 			= new Button();
	private Button 						addButton 				= new Button();
	private Button 						removeButton 			= new Button();
	private Button 						removeAllButton 		= new Button();
	
	/**
	 * Stays null until the first search, and each search replaces it. OK refuses to invoice while
	 * it is null or empty.
	 */
	private LinkedList<MDoctorComissionTO> comissions  			= null;
	/**
	 * Rebuilt for each doctor in calculateComission, gaining " - document, created date, product"
	 * for every commission of that doctor.
	 */
	private StringBuffer 				desc					= new StringBuffer();
	
	//Initial  setup
	public int 					clientId				= Env.getAD_Client_ID(Env.getCtx());
	public int					orgId					= Env.getAD_Org_ID(Env.getCtx());
	private final String 		msgInvoiceVendor		= Msg.translate(Env.getCtx(), "msgInvoiceVendor");
	
	/**
	 * These keys are read for each form instance, for the client of the session that opens it.
	 * Each must hold an integer string, or Integer.parseInt throws and the form is not created.
	 */
	private final Integer 		CurrencyIDVendor		= Integer.parseInt(MSysConfig.getValue("SMJ_CurrencyIDVendor",clientId));
	/**
	 * Field initializers run in declaration order, so clientId, declared above, is already set
	 * when these keys are read.
	 */
	private final Integer 		PriceListIDVendor		= Integer.parseInt(MSysConfig.getValue("SMJ_PriceListIDVendor",clientId));
	private final Integer 		TaxIDVendor				= Integer.parseInt(MSysConfig.getValue("SMJ_TaxIDVendor",clientId));
	private final String			totalValue				= Msg.translate(Env.getCtx(), "totalValue");
	private final Integer 		CDocTypeTargetIDVendor	= Integer.parseInt(MSysConfig.getValue("SMJ_CdocTypeTargetIDVendor",clientId));
	private final Integer 		productIDVendor			= Integer.parseInt(MSysConfig.getValue("SMJ_ProductIDVendor",clientId));
	private final String			dateInformation			= Msg.translate(Env.getCtx(), "dateInformation").trim();
	private final String			commisionDoctorDates	= Msg.translate(Env.getCtx(), "commisionDoctorDates").trim();
	private final String			commisionProcessBefore	= Msg.translate(Env.getCtx(), "commisionProcessBefore").trim();
	private final String			commisionProcessCanceled= Msg.translate(Env.getCtx(), "commisionProcessCanceled").trim();
	private final String			commisionSuccess		= Msg.translate(Env.getCtx(), "commisionSuccess").trim();
	private final String			msgAddElement			= Msg.translate(Env.getCtx(), "msgAddElement").trim();
	private final String			msgRemoveElement		= Msg.translate(Env.getCtx(), "msgRemoveElement").trim();
	private final String			msgTitle				= Msg.translate(Env.getCtx(), "msgTitleComissionRules").trim();
	
	/**
	 * Builds the layout. The north area holds the parameter grid with both doctor lists, the four
	 * transfer buttons, the dates and the search button. The south area holds the confirm panel,
	 * and the center holds infoPanel, whose north pane contains the table. Every button is
	 * registered to this object, so onEvent tells the buttons apart by the event target.
	 */
	private void zkInit() throws Exception {

		form.appendChild(mainLayout);
		mainLayout.setWidth("99%");
		mainLayout.setHeight("100%");
		parameterPanel.appendChild(parameterLayout);
		doctorLabel.setText(Msg.translate(Env.getCtx(), "doctor"));
		dateStartLabel.setText(Msg.translate(Env.getCtx(), "DateStart"));		
		dateEndLabel.setText(Msg.translate(Env.getCtx(), "DateEnd"));
		processButton.setLabel(Msg.translate(Env.getCtx(), "searchComission"));		
		processButton.addActionListener(this);

		addAllButton.setImage(ThemeManager.getThemeResource("images/StepForward24.png"));
		addAllButton.addActionListener(this);

		addButton.setImage(ThemeManager.getThemeResource("images/FastForward24.png"));
		addButton.addActionListener(this);

		removeButton.setImage(ThemeManager.getThemeResource("images/FastBack24.png"));
		removeButton.addActionListener(this);

		removeAllButton.setImage(ThemeManager.getThemeResource("images/StepBack24.png"));
		removeAllButton.addActionListener(this);

		South south = new South();
		North north = new North();
		north.setStyle("border: none");				// No Border
		mainLayout.appendChild(north);
		north.appendChild(parameterPanel);
		Rows rows = null;
		Row row = null;
		parameterLayout.setWidth("800px");
		rows = parameterLayout.newRows();

		row = rows.newRow();
		doctorLabel.setWidth("100px");
		row.appendChild(doctorLabel.rightAlign());		
		doctorLListbox.setWidth("250px");
		row.appendChild(doctorLListbox);

		Div div = new Div();
		div.setAlign("center");
		div.setWidth("40px");
		div.appendChild(addAllButton);
		div.appendChild(addButton);
		div.appendChild(removeButton);
		div.appendChild(removeAllButton);
		row.appendChild(div);

		doctorRListbox.setWidth("250px");
		row.appendChild(doctorRListbox);
				
		row = rows.newRow();
		dateStartLabel.setWidth("100px");
		row.appendChild(dateStartLabel.rightAlign());
		row.appendChild(dateStartField.getComponent());

		dateEndLabel.setWidth("100px");
		row.appendChild(dateEndLabel.rightAlign());
		row.appendChild(dateEndField.getComponent());
		
		row = rows.newRow();
		row.appendChild(new Label());
		row.appendChild(processButton);
		
		south = new South();
		south.setStyle("border: none");				// No Border
		mainLayout.appendChild(south);
		south.appendChild(southPanel);
		confirmPanel.addActionListener(this);
		// In ZK, appending a component to a new parent moves it, so the confirm panel ends up
		// inside southPanel below, not directly in the form.
		form.appendChild(confirmPanel);
		
		southPanel.appendChild(confirmPanel);

		tablePanel.appendChild(tableLayout);
		tablePanel.setWidth("100%");
		tablePanel.setHeight("100%");

		tableLayout.setWidth("100%");
		tableLayout.setHeight("100%");
		tableLayout.setStyle("border: none");

		north = new North();
		north.setStyle("border: none");				// No Border
		tableLayout.appendChild(north);

		south = new South();
		south.setStyle("border: none");				// No Border
		tableLayout.appendChild(south);

		Center center = new Center();
		tableLayout.appendChild(center);
		center.appendChild(dataTable);
		dataTable.setWidth("99%");
		center.setStyle("border: none");			// No Border
		
		// =================================================

		center = new Center();
		center.setFlex(true);
		mainLayout.appendChild(center);
		center.appendChild(infoPanel);
		infoPanel.setStyle("border: none");	// No Border
		infoPanel.setWidth("100%");
		infoPanel.setHeight("100%");
		north = new North();
		north.setStyle("border: none");		// No Border
		north.setHeight("100%");
		infoPanel.appendChild(north);
		north.appendChild(tablePanel);
		// A splittable north pane lets the user resize the table area.
		north.setSplittable(true);

	} // zkInit

	/**
	 *  Initialize Panel
	 *  @throws Exception if Lookups cannot be initialized
	 */
	public void dynInit() throws Exception
	{
		listDoctor();
		// Confirm stays disabled until a search with valid input re-enables it in onEvent.
		confirmPanel.setEnabledAll(false);		
	} // dynInit

	/**
	 * Fills the available doctors list and prepares the selected doctors list
	 */
	private void listDoctor()
	{
		doctorLListbox.removeAllItems();
		// Each row from getDoctor holds the partner ID at index 0 and the display name at index 1.
		// Index 1 is cast to String here, and the ID is later cast back to Integer when read from
		// either list.
		Vector<Vector<Object>> data = getDoctor();
		for (int i=0; i<data.size();i++) { 
			Vector<Object> line = data.get(i);				
			doctorLListbox.appendItem((String) line.get(1), line.get(0));
		}
		// The select mold with eight rows shows each list as a multi-row select box.
		doctorLListbox.setMold("select");
		doctorLListbox.setVflex(true);
		doctorLListbox.setFixedLayout(true);
		doctorLListbox.setRows(8);
		
		doctorRListbox.removeAllItems();
		doctorRListbox.setMold("select");
		doctorRListbox.setVflex(true);
		doctorRListbox.setFixedLayout(true);
		doctorRListbox.setRows(8);
	} // listDoctor

	/** 
	 * Event Manager
	 * @param e
	 * @throws Exception
	 */
	public void onEvent (Event e) throws Exception
	{
		// The dates are checked on every event, including clicks on the transfer buttons, so a
		// start after the end raises the warning on any click. Equal dates are accepted, and a
		// missing date leaves dateOK false without a message.
		Boolean dateOK 		= false;		
		Date dateStart		= (Date) dateStartField.getValue();
		Date dateEnd		= (Date) dateEndField.getValue();
		
		if (dateStart != null && dateEnd != null) {
			if (dateStart.before(dateEnd) || dateStart.equals(dateEnd)) 
				dateOK = true;
			else {
				Messagebox.show(commisionDoctorDates, dateInformation, Messagebox.OK, Messagebox.EXCLAMATION);
			}
		}

		if (e.getTarget().equals(addButton)) {
			addElement();
		}
		
		if (e.getTarget().equals(removeButton)) {
			removeElement();
		}
		
		if (e.getTarget().equals(addAllButton)) {
			addAllElement();
		}
		
		if (e.getTarget().equals(removeAllButton)) {
			removeAllElement();
		}

		// The count is read after the transfer handlers, but a single event triggers at most one
		// of them.
		Integer doctorCount = doctorRListbox.getItemCount();
		if (e.getTarget().equals(processButton)) {
			if (dateOK && doctorCount > 0) {
				calculateComission(dateStart, dateEnd);
				// Confirm is enabled even when no commission was found; OK then finds comissions
				// empty and shows commisionProcessBefore instead of invoicing.
				confirmPanel.setEnabledAll(true);
			}	
			else {
				Messagebox.show(commisionDoctorDates, dateInformation, Messagebox.OK, Messagebox.EXCLAMATION);
			}
		}
		
		// The confirm buttons are matched by component ID, not by identity like the other buttons.
		if (e.getTarget().getId().equals(ConfirmPanel.A_OK)) 
		{
			if (comissions != null && comissions.size() > 0) {
				// Disabling before the work means the same result cannot be invoiced again until
				// another search enables the buttons.
				confirmPanel.setEnabledAll(false);
				createInvoice();
			}	
			else {
				Messagebox.show(commisionProcessBefore, dateInformation, Messagebox.OK, Messagebox.INFORMATION);
			}
		}	
		
		if (e.getTarget().getId().equals(ConfirmPanel.A_CANCEL))
		{
			// Cancel only clears the table and disables confirm. comissions keeps its content, but
			// OK can't be pressed again until a new search rebuilds it.
			dataTable.clear();
			Messagebox.show(commisionProcessCanceled, dateInformation, Messagebox.OK, Messagebox.INFORMATION);			
			confirmPanel.setEnabledAll(false);
		}
	} // onEvent
	
	/**
	 * Collects the unprocessed commissions of the selected doctors and shows them with a total per doctor
	 * @param dateStart
	 * @param dateEnd
	 */
	protected void calculateComission(Date dateStart, Date dateEnd){
		
		// Each search starts a new list, so only the latest search can be invoiced.
		comissions    = new LinkedList<MDoctorComissionTO>();
		
		Vector<Vector<Object>> datat = new Vector<Vector<Object>>();
		// Doctors are processed in the order they appear in the selected list.
		for (int i = 0; i < doctorRListbox.getItemCount(); i++) {
			Integer  doctorCode	 	= (Integer) doctorRListbox.getItemAtIndex(i).getValue();
			String   doctorName		= doctorRListbox.getItemAtIndex(i).getLabel();
			
			LinkedList <MComissionTO> comissionList = getCommissionNoProcessedIP(dateStart, dateEnd, doctorCode);
			
			Iterator<MComissionTO> itCom = comissionList.iterator();
			BigDecimal total = Env.ZERO;
			desc = new StringBuffer();
			while ( itCom.hasNext()) {
				MComissionTO mct = itCom.next();
				
				// Detail rows have nine columns: doctor, invoice document, created date, product,
				// patient, actual price, rate, quantity and commission total.
				Vector<Object> rc = new Vector<Object>();
				rc.add(doctorName);
				rc.add(String.valueOf(mct.getDocInvoice()));
				rc.add(String.valueOf(mct.getCreatedInvoice()));
				rc.add(String.valueOf(mct.getProductName()));
				rc.add(String.valueOf(mct.getPatientName()));				
				rc.add(String.valueOf(mct.getPriceactual()));
				// A percentage rate shows as for example "10%"; a fixed amount is prefixed, so a
				// cash commission of 25 shows as "U$25".
				if (mct.getPercentageCash())
					rc.add(mct.getPercentageComission().toString()+"%");
				else
					rc.add("U$"+mct.getCashComission());
				
				rc.add(String.valueOf(mct.getQty()));
				rc.add(String.valueOf(mct.getTotal()));		
				// The per-doctor total sums each commission's total; for example 12.50 and 7.50
				// give a summary row and invoice total of 20.00.
				total = total.add(mct.getTotal());
				desc.append(" - "+mct.getDocInvoice()+", "+mct.getCreatedInvoice()+", "+mct.getProductName());
				datat.add(rc);
			}
		
		   // A doctor with no commissions in the range gets no rows and no entry in comissions, so
		   // no invoice is created for them.
		   if (comissionList.size() > 0) {
				
				// Filler strings pad the seven middle columns so the summary row has the same nine
				// cells as the detail rows.
				Vector<Object> rc = new Vector<Object>();
				rc.add(doctorName);
				rc.add(totalValue);
				rc.add("...............");
				rc.add("....................");
				rc.add("....................");
				rc.add("...............");
				rc.add(".........................");
				rc.add(".........................");
				rc.add(total.toString());
												
				datat.add(rc);
				
				MDoctorComissionTO doc = new MDoctorComissionTO();
				doc.setDoctorName(doctorName);
				doc.setDoctorID(doctorCode);
				doc.setTotal(total);
				doc.setComissionList(comissionList);
				comissions.add(doc);
			}		
		}
		
		// false selects the detail column layout, not the result layout.
		loadTable(datat,false);
		
	}
	
	/**
	 * For each commission, writes a log record and marks its source invoice line, all inside the
	 * caller's transaction. idSaleInvoice receives the C_Invoice_ID of the vendor invoice just
	 * created. A failed save rolls back and closes the transaction, then throws, so the caller
	 * sees an exception rather than a false result.
	 */
	private Boolean saveLog(Integer idSaleInvoice, LinkedList <MComissionTO> comissionList, Trx trx){
		Iterator<MComissionTO> itCom 	= comissionList.iterator();
		Boolean flag					= true;
		while (itCom.hasNext()) {
			MComissionTO mct            = itCom.next();
			MSmjLogComission log         = new MSmjLogComission(Env.getCtx(),0,trx.getTrxName());
			log.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
			log.setC_Order_ID(mct.getC_Order_id());
			log.setC_OrderLine_ID(mct.getC_OrderLine_id());
			log.setdocorder(mct.getDocOrder());
			log.setM_Product_ID(mct.getM_product_id());
			log.setProductName(mct.getProductName());
			log.setdoctorAdicID(mct.getSalesRep_id());
			log.setnamedocad(mct.getNameDocAd());
			log.setC_Invoice_ID(mct.getC_Invoice_id());
			log.setC_InvoiceLine_ID(mct.getC_InvoiceLine_id());			
			
			// Creation dates come from the source as java.util.Date and are converted to Timestamp
			// for the column.
			log.setcreatedinvoice(new Timestamp(mct.getCreatedInvoice().getTime()));
			
			log.setdoctorid(mct.getDoctorID());
			log.setdoctorname(mct.getDoctorName());
			log.setM_Product_Category_ID(mct.getM_product_category_id());
			log.setPriceList(mct.getPricelist());
			log.setPriceActual(mct.getPriceactual());
			log.setPriceLimit(mct.getPricelimit());
			log.setpercentagecomission(mct.getPercentageComission());
			log.setcashcomission(mct.getCashComission());
			log.settotal(mct.getTotal());
			log.setinvoicesaleid(idSaleInvoice);
			log.setAD_User_ID(Env.getAD_User_ID(Env.getCtx()));
			log.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
			log.setIsActive(true);					
			Boolean lok        = log.save();
			if (!lok) {
				flag = false;
				trx.rollback();
				trx.close();
				throw new IllegalStateException("Could not Create Log Comission: "+ log.toString());
			}
			
			// Loads the source invoice line by its ID in the same transaction, so the "P" marker
			// commits or rolls back together with the log and the vendor invoice.
			MInvoiceLine data      = new MInvoiceLine (Env.getCtx(), mct.getC_InvoiceLine_id(), trx.getTrxName());
			data.set_ValueOfColumn("commissionprocessed", "P");			
			Boolean iok = data.save();
			if (!iok) {
				flag = false;
				trx.rollback();
				trx.close();
				throw new IllegalStateException("Could not Mark Invoice line: "+ mct.getC_InvoiceLine_id());
			}

		}	
		
		// The table is cleared before the caller commits; createInvoice reloads it with result
		// rows right after.
		if (flag) dataTable.clear();
		return flag;
	}
	
	/**
	 * Load data into table
	 * @param data 
	 * @param result
	 */
	private void loadTable(Vector <Vector<Object>> data, Boolean result) {
		// result true gives the four-column result layout (doctor, document number, total,
		// status); false gives the nine-column commission detail layout.
		Vector<String> columnNames = null;
		if (result)
			columnNames = getTableColumnNamesResult();
		else 
			columnNames = getTableColumnNames();
		
		dataTable.clear();

		//  Remove previous listeners
		dataTable.getModel().removeTableModelListener(this);
		//  Set Model
		ListModelTable modelP = new ListModelTable(data);
		dataTable.setData(modelP, columnNames);
		
		// Column classes are applied after setData because they act on the model just installed.
		if (result)
			setTableColumnClassResult(dataTable);
		else
		    setTableColumnClass(dataTable);

	}
	
	/**
	 * Create one vendor invoice per doctor with the calculated commissions
	 */
	private void createInvoice() {
		// Each doctor is handled on its own: the header, lines and logs share one transaction, so
		// a doctor's invoice is either written completely or not at all. Other doctors are not
		// affected.
		Iterator<MDoctorComissionTO> itList = comissions.iterator();
		Integer saleInvoiceId = -1;
		Vector<Vector<Object>> result = new Vector<Vector<Object>>();
		while (itList.hasNext()) {
			Vector<Object> rc = new Vector<Object>();
			MDoctorComissionTO doc			= itList.next();
			try {
				LinkedList <MComissionTO> comissionList = doc.getComissionList();
				
				// true asks Trx.get to create a new transaction under a fresh name built from the
				// "AL" prefix.
				Trx trx                    = Trx.get(Trx.createTrxName("AL"), true);
				Integer salesRep           = getSalesRep(doc.getDoctorID());
				//Factura
				MInvoice data      = new MInvoice (Env.getCtx(), 0, trx.getTrxName());
				data.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
				data.setIsActive(true);
				data.setDateInvoiced(new Timestamp(new java.util.Date().getTime()));				
				data.setDateAcct(new Timestamp(new java.util.Date().getTime()));
				// The doctor's ID is used directly as the business partner of the invoice, and the
				// location and sales rep are looked up from it.
				data.setC_BPartner_ID(doc.getDoctorID());
				Integer location = getLocacionPartner(doc.getDoctorID());
				data.setC_BPartner_Location_ID(location);
				// Currency, price list and target document type come from the SMJ_ configuration
				// keys read when the form was built.
				data.setC_Currency_ID(CurrencyIDVendor);
				data.setM_PriceList_ID(PriceListIDVendor);
				data.setSalesRep_ID(salesRep);
				data.setDocStatus("DR");
				data.setDocAction("CO");

				data.setC_DocTypeTarget_ID(CDocTypeTargetIDVendor);
				data.setC_DocType_ID(CDocTypeTargetIDVendor);
				data.setIsApproved(true);
				data.setDateOrdered(new Timestamp(java.util.Calendar.getInstance().getTimeInMillis()));
				data.setPaymentRule("S");
				// Both totals are preset to the doctor's commission total from the search, not
				// recomputed from the lines.
				data.setTotalLines(doc.getTotal());
				data.setGrandTotal(doc.getTotal());
				data.setIsTaxIncluded(false);
				data.setIsPaid(false);
				data.setCreateFrom("N");
				data.setGenerateTo("N");
				data.setC_ConversionType_ID(114);
				data.setIsSelfService(false);
				data.setIsPayScheduleValid(false);
				data.setC_PaymentTerm_ID(1000002);
				data.setProcessed(false);
				data.setPosted(false);
				data.setDescription(msgInvoiceVendor+ " : "+ doc.getDoctorName());
				data.setIsSOTrx(false);
				Boolean pok = data.save();
				// The invoice ID is read before the save result is checked; it is passed to
				// saveLog only after a successful save.
				saleInvoiceId = data.getC_Invoice_ID();
				if (!pok) {
					trx.rollback();
					trx.close();
					throw new IllegalStateException("Could not Create Invoice Vendor Encounter Line: "+ data.toString());	
				}
				Iterator<MComissionTO> itCom 	= comissionList.iterator();				
				Boolean flag					= true;
				while (itCom.hasNext()) {
					MComissionTO mct            = itCom.next();					
					// Each commission becomes one line with quantity 1 and every price field set
					// to its commission total; a commission of 12.50 yields a line priced 12.50
					// with a line amount of 12.50.
					MInvoiceLine line          = new MInvoiceLine (Env.getCtx(), 0,trx.getTrxName());
					line.setAD_Org_ID(Env.getAD_Org_ID(Env.getCtx()));
					line.setIsActive(true);
					line.setC_Invoice_ID(data.getC_Invoice_ID());					
					line.setQtyEntered(Env.ONE);
					line.setM_Product_ID(productIDVendor);					
					line.setPrice(mct.getTotal());
					line.setPriceActual(mct.getTotal());
					line.setPriceList(mct.getTotal());
					line.setC_Tax_ID(TaxIDVendor);
					line.setProcessed(false);
					line.setLineTotalAmt(mct.getTotal());
					line.setLineNetAmt(mct.getTotal());					
					line.setDescription(mct.getProductName() + " - "+mct.getDocInvoice() +" - "+mct.getCreatedInvoice());
					line.setPriceEntered(mct.getTotal());
					line.setPriceLimit(mct.getTotal());
					line.setRRAmt(Env.ZERO);
					line.setA_CreateAsset(false);
					line.setA_Processed(false);
					line.setQty(Env.ONE);
					line.setQtyInvoiced(Env.ONE);
					line.setIsPrinted(true);
					line.setIsDescription(false);
					line.setM_AttributeSetInstance_ID(0);
					line.setC_UOM_ID(100);	
					Boolean lok        = line.save();
					// A failed line does not stop the loop; the failures are collected and the
					// whole invoice is rolled back after all lines were tried.
					if (!lok) {
						flag = false;
					} 					
				}	
				if (!flag) {
					trx.rollback();
					trx.close();
					throw new IllegalStateException("Could not Create Invoice Vendor Encounter: ");
				}
				Boolean slog = saveLog(saleInvoiceId, comissionList, trx);
				if (slog) {
					// Commit happens only after the invoice, every line, every log record and
					// every source line marker saved.
					trx.commit();
					trx.close();					
					rc.add(doc.getDoctorName());
					rc.add(data.getDocumentNo());
					rc.add(doc.getTotal().toString());
					rc.add(commisionSuccess);
					
				} else {
					trx.rollback();
					trx.close();
					rc.add(doc.getDoctorName());
					rc.add(data.getDocumentNo());
					rc.add(doc.getTotal().toString());
					rc.add("Fail::");
				}	
			}
			catch (Exception e) {
				// An exception for one doctor is logged and shown in that doctor's row, and the
				// loop moves on.
				log.log(Level.SEVERE, doc.getDoctorName(), e);
				// The row is cleared because it may hold cells from a partly built success row;
				// the document number is left blank since nothing was committed.
				rc.clear();
				rc.add(doc.getDoctorName());
				rc.add("");
				rc.add(String.valueOf(doc.getTotal()));
				rc.add("Fail::" + e.getMessage());
			}
			result.add(rc);
			// The table is reloaded after every doctor with all rows so far; for three doctors it
			// is reloaded three times and ends with three rows.
			loadTable(result, true);
		}
	}
	

	/**************************************************************************
	 * 	Table Model Listener
	 * 	@param event event
	 */
	public void tableChanged(WTableModelEvent event)
	{
	}   //  tableChanged

	/**************************************************************************
	 * 	Value Change Listener
	 * 	@param evt event
	 */
	public void valueChange(ValueChangeEvent evt)
	{
	}

	/**
	 * Add an element
	 * @throws InterruptedException 
	 */
	private void addElement() throws InterruptedException {
		Integer bPartnerId		= -1;
		String  bPartnerName	= "";
			
		// The selected item moves from the available list to the end of the selected list with its
		// ID and label, so a doctor can't appear in both lists. With nothing selected a warning is
		// shown.
		if (doctorLListbox.getSelectedItem() != null) {
			bPartnerId		= (Integer) doctorLListbox.getSelectedItem().getValue();
			bPartnerName		= doctorLListbox.getSelectedItem().getLabel();
						
			doctorLListbox.removeItemAt(doctorLListbox.getSelectedItem().getIndex());
			doctorRListbox.appendItem(bPartnerName, bPartnerId);
		} else 
			Messagebox.show(msgAddElement, msgTitle, Messagebox.OK, Messagebox.EXCLAMATION);
	}

	/**
	 * Remove an Element
	 * @throws InterruptedException 
	 */
	private void removeElement() throws InterruptedException {
		Integer bPartnerId		= -1;
		String  bPartnerName	= "";
		// Same move as addElement, in the opposite direction, with its own warning.
		if (doctorRListbox.getSelectedItem() != null) {
			bPartnerId		= (Integer) doctorRListbox.getSelectedItem().getValue();
			bPartnerName		= doctorRListbox.getSelectedItem().getLabel();
			
			doctorRListbox.removeItemAt(doctorRListbox.getSelectedItem().getIndex());
			doctorLListbox.appendItem(bPartnerName, bPartnerId);
		} else 
			Messagebox.show(msgRemoveElement, msgTitle, Messagebox.OK, Messagebox.EXCLAMATION);
	}

	/**
	 * Add all element
	 * @throws InterruptedException 
	 */
	private void addAllElement() throws InterruptedException {
		// Both lists are rebuilt from a fresh getDoctor query, so every doctor moves to the
		// selected list in query order and any earlier selection order is discarded.
		doctorLListbox.removeAllItems();
		doctorRListbox.removeAllItems();
				
		Vector<Vector<Object>> data = getDoctor();
		for (int i=0; i<data.size();i++) { 
			Vector<Object> line = data.get(i);				
			doctorRListbox.appendItem((String) line.get(1), line.get(0));
		}
	}

	/**
	 * Remove all element
	 * @throws InterruptedException 
	 */
	private void removeAllElement() throws InterruptedException {
		// Mirrors addAllElement: a fresh query refills the available list and leaves the selected
		// list empty.
		doctorLListbox.removeAllItems();
		doctorRListbox.removeAllItems();
		
		Vector<Vector<Object>> data = getDoctor();
		for (int i=0; i<data.size();i++) { 
			Vector<Object> line = data.get(i);				
			doctorLListbox.appendItem((String) line.get(1), line.get(0));
		}
	}
	
}
