/*
 * Lets a user pick a doctor and a date range, list that doctor's matching invoices, and annul the
 * commission of one selected invoice. The constructor fills the doctor list and then builds the
 * layout, and every button and list event goes to onEvent. The search button runs findInvoice,
 * which fills the table from the superclass's getTableData. OK runs annulCommission on the
 * selected row. That method saves the original invoice, a negative reversal made by
 * createInvoiceNegative, the deactivated commission logs and the re-marked invoice lines in one
 * transaction.
 */
package com.norlarex.webui.apps.form;

import com.norlarex.salud.model.MSmjLogComission;

import java.math.BigDecimal;
import java.util.Date;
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
import org.compiere.model.MInvoice;
import org.compiere.model.MInvoiceLine;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Trx;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.North;
import org.zkoss.zul.South;

public class WComissionCancel extends ComissionCancel
implements IFormController, EventListener, WTableModelListener, ValueChangeListener {
	
	/**	FormFrame Interface */
	private CustomForm m_frame = new CustomForm();

	
	public ADForm getForm()
	{
		return m_frame;
	}	//	getForm

	/**
	 *  Initialize Panel
	 */
	public WComissionCancel ()
	{
		// Sales-transaction context must be set for this window before the lookups in dynInit run,
		// so it comes first.
		Env.setContext(Env.getCtx(), m_frame.getWindowNo(), "IsSOTrx", "Y");
		try
		{
			// dynInit runs before zkInit, so the doctor list is filled before it is placed in the
			// grid; a failure in either is only logged, leaving the form partly built.
			dynInit();
			zkInit();
		}
		catch(Exception e)
		{
			log.log(Level.SEVERE, "", e);
		}
	}

	
	//Format
	private Borderlayout  mainLayout = new Borderlayout();

	private Panel parameterPanel = new Panel();
	private Grid	parameterLayout = GridFactory.newGridLayout();
	private Panel	southPanel = new Panel();
	
	private Borderlayout infoPanel = new Borderlayout();	
	/**
	 * Built with a cancel button, so onEvent can receive both A_OK and A_CANCEL.
	 */
	private ConfirmPanel confirmPanel = new ConfirmPanel (true);	
	private Panel		tablePanel = new Panel();
	private Borderlayout tableLayout = new Borderlayout();
	
	//Parametros
	private Label doctorLabel=new Label();
	/**
	 * Each item's value is a doctor ID taken from getDoctor, and onEvent casts it to Integer.
	 */
	private Listbox doctorLListbox = new Listbox();
	private Label dateStartLabel=new Label();
	private WDateEditor dateStartField = new WDateEditor();
	private Label dateEndLabel=new Label();
	private WDateEditor dateEndField = new WDateEditor();
	
	//Tabla
	private WListbox dataTable = ListboxFactory.newDataTable();
	
	private Button processButton = new Button();
	
	//International
	private final String dateInformation = Msg.translate(Env.getCtx(), "dateInformation").trim();
	private final String commisionDoctorDates = Msg.translate(Env.getCtx(), "commisionDoctorDates").trim();
	private final String msgAssignDate02 = Msg.translate(Env.getCtx(), "msgAssignDate02");
	private final String DocStatusAnnul = Msg.translate(Env.getCtx(), "DocStatusAnnul").trim();
	private final String msgAnnulSuccess = Msg.translate(Env.getCtx(), "msgAnnulSuccess").trim();
	private final String msgInvoiceUnMark = Msg.translate(Env.getCtx(), "msgInvoiceUnMark").trim();
	private final String msgAnnulFail = Msg.translate(Env.getCtx(), "msgAnnulFail").trim();
	private final String commisionProcessCanceled = Msg.translate(Env.getCtx(), "commisionProcessCanceled").trim();
	
	/**
	 *  Static Init.
	 *  <pre>
	 *  mainPanel
	 *      parameterPanel
	 *      dataTable
	 *  </pre>
	 *  @throws Exception
	 */
	private void zkInit() throws Exception
	{
		m_frame.appendChild(mainLayout);
		mainLayout.setWidth("99%");
		mainLayout.setHeight("100%");

		parameterPanel.appendChild(parameterLayout);

		
		doctorLabel.setText(Msg.translate(Env.getCtx(),"doctor"));
		dateStartLabel.setText(Msg.translate(Env.getCtx(), "DateStart"));
		dateEndLabel.setText(Msg.translate(Env.getCtx(),"DateEnd"));
		processButton.setLabel(Msg.translate(Env.getCtx(), "searchInvoice"));

		processButton.addActionListener(this);
		
		South south = new South();
		North north = new North();
		
		north.setStyle("border: none");
		mainLayout.appendChild(north);
		north.appendChild(parameterPanel);

		Rows rows = null;
		Row row = null;
		// Parameter grid with three rows: the doctor list, then both date editors side by side,
		// then an empty cell followed by the search button.
		parameterLayout.setWidth("800px");
		rows = parameterLayout.newRows();
		row = rows.newRow();
		
		doctorLabel.setWidth("100px");
		row.appendChild(doctorLabel.rightAlign());
		doctorLListbox.setWidth("200px");
		row.appendChild(doctorLListbox);
		row = rows.newRow();

		dateStartLabel.setWidth("100px");
		row.appendChild(dateStartLabel.rightAlign());
		row.appendChild(dateStartField.getComponent());// dateStartField

		dateEndLabel.setWidth("100px");
		row.appendChild(dateEndLabel.rightAlign());
		row.appendChild(dateEndField.getComponent());// dateEndField

		row = rows.newRow();
		row.appendChild(new Label());
		row.appendChild(processButton);


		south = new South();
		south.setStyle("border: none");
		mainLayout.appendChild(south);
		
		south.appendChild(southPanel);
		
		confirmPanel.addActionListener(this);
		
		// A ZK component has one parent, so appending confirmPanel to southPanel below moves it
		// off m_frame; only the south region keeps it.
		m_frame.appendChild(confirmPanel);
		
		southPanel.appendChild(confirmPanel);
		
		tablePanel.appendChild(tableLayout);
		tablePanel.setWidth("100%");
		tablePanel.setHeight("100%");
		
		tableLayout.setWidth("100%");
		tableLayout.setHeight("100%");
		tableLayout.setStyle("border: none");
		

		// Inner layout of the table panel: empty north and south regions around a center that
		// holds dataTable.
		north = new North();
		north.setStyle("border: none");
		
		tableLayout.appendChild(north);	

		
		south = new South();
		south.setStyle("border: none");
		
		tableLayout.appendChild(south);
		
		
		Center center = new Center();
		tableLayout.appendChild(center);
		
		center.appendChild(dataTable);
		
		dataTable.setWidth("99%");
		dataTable.setHeight("99%");
		center.setStyle("border: none");

		
		// The flexible center of the main layout holds infoPanel, whose splittable north region
		// carries tablePanel at full height.
		center = new Center();
		center.setFlex(true);
		
		mainLayout.appendChild(center);
		
		center.appendChild(infoPanel);
		
		infoPanel.setStyle("border: none");
		infoPanel.setWidth("100%");
		infoPanel.setHeight("100%");
		
		
		north = new North();
		north.setStyle("border: none");
		north.setHeight("100%");
		
		infoPanel.appendChild(north);
		north.appendChild(tablePanel);
		
		north.setSplittable(true);
	}	//	zkInit
	

	/**
	 *	Fill Picks.
	 *  @throws Exception if Lookups cannot be initialized
	 */
	public void dynInit() throws Exception
	{
		
		listDoctor();

	}	//	dynInit
	
	private void listDoctor()
    {
    	doctorLListbox.removeAllItems();
		
		/* Fill Doctor list */
    	Vector<Vector<Object>> data = getDoctor();
		
    	// A blank first entry with value -1 lets the user select no doctor; onEvent treats any ID
    	// not above zero as no choice.
    	doctorLListbox.appendItem(" ",-1);
    	for (int i=0; i< data.size(); i++)
		{
    		Vector<Object> line= data.get(i);
			// Column 1 of each getDoctor row is the shown name and column 0 the ID stored as the
			// item's value.
			doctorLListbox.appendItem((String)line.get(1),line.get(0));
		}
    	doctorLListbox.setMold("select");
    	// Selecting a doctor also fires onEvent, which runs the date check but none of the button
    	// branches.
    	doctorLListbox.addActionListener(this);
    }

	/**
	 *  Value Change Listener
	 *  @param e event
	 */

	public void valueChange (ValueChangeEvent e)
	{
		
	}   //  valueChange
	
	public void tableChanged(WTableModelEvent event) {
		
	}
	
	public void onEvent (Event e) throws Exception
	{
		// Date check and doctor lookup run for every event before the target is examined, so a
		// reversed range shows its message even on a doctor change or an OK/Cancel click.
		Boolean dateOK = false;
		Integer idDoctor =-1;
		Date dateStart = (Date)dateStartField.getValue();
		Date dateEnd = (Date)dateEndField.getValue();
		
		if (dateStart != null && dateEnd != null) {
			// Equal dates count as valid, so a single day can be searched; a missing date leaves
			// dateOK false without a message here.
			if (dateStart.before(dateEnd) || dateStart.equals(dateEnd)) {
				dateOK = true;
			} else
				Messagebox.show(commisionDoctorDates, dateInformation,
						Messagebox.OK, Messagebox.EXCLAMATION);
		}
		if (doctorLListbox.getSelectedItem() != null){
			idDoctor = (Integer)doctorLListbox.getSelectedItem().getValue();
		}
		
		// When Process Search Button
		if (e.getTarget().equals(processButton)) {
			// With start 5 and end 3 of a month, dateOK stays false and the search is refused; the
			// blank doctor (-1) is refused the same way.
			if (dateOK && idDoctor > 0) {
				findInvoice(idDoctor, dateStart, dateEnd);
			} else Messagebox.show(commisionDoctorDates, dateInformation,
					Messagebox.OK, Messagebox.EXCLAMATION);
		}
		// Dispatch compares component IDs for the confirm buttons but the object itself for the
		// search button.
		if (e.getTarget().getId().equals(ConfirmPanel.A_OK)) {
			if (dataTable.getSelectedItem() == null)
				Messagebox.show(msgAssignDate02, dateInformation,
						Messagebox.OK, Messagebox.EXCLAMATION);
			else {
				// Table columns 0 to 2 are read as strings for document, date and doctor; column 4
				// must hold the invoice ID as an Integer.
				String document = (String) dataTable.getValueAt(
						dataTable.getSelectedRow(), 0);
				String invoiceDate = (String) dataTable.getValueAt(
						dataTable.getSelectedRow(), 1);
				String doctor = (String) dataTable.getValueAt(
						dataTable.getSelectedRow(), 2);
				Integer idInvoice = (Integer) dataTable.getValueAt(
						dataTable.getSelectedRow(), 4);
				annulCommission(idInvoice, doctor, invoiceDate, document);
			}
		}
		if (e.getTarget().getId().equals(ConfirmPanel.A_CANCEL)) {
			// Cancel only empties the table; no data is changed.
			dataTable.clear();
			Messagebox.show(commisionProcessCanceled, dateInformation,
					Messagebox.OK, Messagebox.INFORMATION);
		}
	} // onEvent

	/**
	 * Find Invoice by parameters to show in Table for annul Doctor Commission
	 * @param idDoctor
	 * @param dateStart
	 * @param dateEnd
	 */
	private void findInvoice(Integer idDoctor, Date dateStart, Date dateEnd)
	{
		// Only invoices matching the doctor, the range and DocStatusAnnul, as filtered by the
		// superclass's getTableData, are listed.
		Vector<Vector<Object>> data = getTableData(idDoctor, dateStart, dateEnd, DocStatusAnnul);
		Vector<String> columnNames = getTableColumnNames();
		
		dataTable.clear();
		// The listener is taken off the old model before it is replaced, so a stale model no
		// longer reports to this form.
		dataTable.getModel().removeTableModelListener(this);
		
		ListModelTable modelP = new ListModelTable(data);
		
		modelP.addTableModelListener(this);
		
		dataTable.setData(modelP, columnNames);
		// An onSelect listener is registered on each search, so selections also reach onEvent.
		dataTable.addEventListener("onSelect", this);
		
		// Column classes are set after setData, since the data call creates the columns.
		setTableColumnClass(dataTable);

	}

	private void annulCommission(Integer idInvoice, String doctor,
			String invoiceDate, String document) throws InterruptedException {		
		Boolean ok = false;
		Boolean lok = false;
		Boolean iok = false;
		// The original, its reversal, the log rows and the invoice lines are saved in one
		// transaction: committed together, or rolled back when it is closed after a failure.
		Trx trx = Trx.get(Trx.createTrxName("AL"), true);
		try {
		
			//Mark the invoice as annulled
			MInvoice invoice = new MInvoice(Env.getCtx(),idInvoice,trx.getTrxName());
			// Status and action are set before createInvoiceNegative, which copies DocStatus and
			// DocAction, so the reversal also carries the annul status and no action.
			invoice.setDocStatus(DocStatusAnnul);
			invoice.setDocAction(MInvoice.DOCACTION_None);

			MInvoice reversal = createInvoiceNegative(invoice);
			//Actualizar nota de credito con reverso
			String description = invoice.getDescription() == null ? "" : invoice.getDescription(); 

			// Description marks the original with the reversal's document number; the reversal
			// gets the mirror form " | {->original)".
			invoice.setDescription(description + " | {" + reversal.getDocumentNo() + "<-)");
			invoice.setReversal_ID(reversal.getC_Invoice_ID());	
		
			// Only a saved reversal has an ID above zero; otherwise ok stays false and the branch
			// below throws.
			if(reversal.getC_Invoice_ID() > 0)
				ok = invoice.save(); 
			
			int i = 0;
			if (!ok) {
				Messagebox.show(msgAnnulFail,
						dateInformation, Messagebox.OK, Messagebox.EXCLAMATION);
				// Throwing here stops the event before any log or invoice line is changed, and the
				// reversal is rolled back.
				throw new IllegalStateException("Could not Annul Invoice: "	+ invoice);
			}
			//Obtain datas from Parent: MInvoiceLine, LogDoctor
			Vector<Vector<Object>> data = getRegisterData(idInvoice);
					
			for (; i < data.size(); i++) {
				Vector<Object> line = data.get(i);// 1 Register
				Integer idLog = (Integer) line.get(0); // LogComissionID
				Integer idInvoiceLine = (Integer) line.get(1);// InvoiceLineID
				
				//UnMark Log Comission
				MSmjLogComission log = new MSmjLogComission(Env.getCtx(),idLog,trx.getTrxName());
				// Deactivating the log takes the commission off this invoice.
				log.setIsActive(false);
				lok = log.save();
				
				// Any failed save throws, and every change of this annulment is rolled back.
				if (!lok)
					throw new IllegalStateException(
							"Could not Update Log Comission: " + log.toString());
				else {
															
					//UnMark Invoice Line
					MInvoiceLine invoiceLine = new MInvoiceLine(Env.getCtx(),idInvoiceLine, trx.getTrxName());
					// The line's commissionprocessed column is set to "C" through the generic
					// setter, as the model has no typed accessor for it.
					invoiceLine.set_ValueOfColumn("commissionprocessed", "C");
					iok = invoiceLine.save();
					
					if (!iok)
						throw new IllegalStateException(
								"Could not unMark Invoice line: " + invoiceLine);
									
				}// end-else_LogDoctor_save
			}// End-for_data.size()
			// Commit happens only after every row is saved; any exception skips it, and close in
			// the finally block ends the transaction.
			trx.commit();
			
			// lok and iok are set only inside the loop, so the success message and table clear
			// need at least one register row.
			if (ok && lok && iok) {
				dataTable.clear();
				Messagebox.show(msgAnnulSuccess, dateInformation, Messagebox.OK,
						Messagebox.EXCLAMATION);
			} else if (ok && (!lok || !iok))
				if (i > 0)
				{
					Messagebox.show(msgInvoiceUnMark, dateInformation, Messagebox.OK,
							Messagebox.EXCLAMATION);
				}
		} finally {
			trx.close();
		}
	} //end-annulComission

	private MInvoice createInvoiceNegative(MInvoice invoice) throws InterruptedException
	{
		//Obtenemos descripcion
		String description = invoice.getDescription() == null ? "" : invoice.getDescription();
		
		// Created in the original's transaction name, so the reversal and its line are committed
		// or rolled back with the annulment.
		MInvoice data = new MInvoice(Env.getCtx(),0,invoice.get_TrxName());
		data.setAD_Org_ID(invoice.getAD_Org_ID());
		data.setIsActive(invoice.isActive());
		data.setDateInvoiced(invoice.getDateInvoiced());
		data.setDateAcct(invoice.getDateAcct());
		data.setC_BPartner_ID(invoice.getC_BPartner_ID());
		data.setC_BPartner_Location_ID(invoice.getC_BPartner_Location_ID());
		data.setC_DocTypeTarget_ID(invoice.getC_DocTypeTarget_ID());
		data.setC_Currency_ID(invoice.getC_Currency_ID());
		data.setM_PriceList_ID(invoice.getM_PriceList_ID());
		data.setSalesRep_ID(invoice.getSalesRep_ID());
		data.setDocStatus(invoice.getDocStatus());
		data.setC_DocTypeTarget_ID(invoice.getC_DocTypeTarget_ID());
		data.setC_DocType_ID(invoice.getC_DocType_ID());
		data.setIsApproved(invoice.isApproved());
		data.setDateOrdered(invoice.getDateOrdered());
		data.setPaymentRule(invoice.getPaymentRule());
		// Totals are negated: a total of 200 and grand total of 230 become -200 and -230.
		data.setTotalLines(invoice.getTotalLines().multiply(new BigDecimal(-1)));//-1
		data.setGrandTotal(invoice.getGrandTotal().multiply(new BigDecimal(-1)));//-1
		data.setIsTaxIncluded(invoice.isTaxIncluded());
		data.setIsPaid(invoice.isPaid());
		data.setCreateFrom(invoice.getCreateFrom());
		data.setGenerateTo(invoice.getGenerateTo());
		data.setC_ConversionType_ID(invoice.getC_ConversionType_ID());
		data.setIsSelfService(invoice.isSelfService());
		data.setIsPayScheduleValid(invoice.isPayScheduleValid());
		data.setDescription(description +" | {->" + invoice.getDocumentNo() + ")");
		data.setIsSOTrx(invoice.isSOTrx());
		// Links the reversal to the original; annulCommission sets the opposite link on the
		// original once this has been saved.
		data.setReversal_ID(invoice.getC_Invoice_ID());
		data.setDocAction(invoice.getDocAction());
		// Marked processed and not posted, so it is stored as a finished document without
		// accounting entries.
		data.setProcessed(true);
		data.setPosted(false);
		data.setC_PaymentTerm_ID(invoice.getC_PaymentTerm_ID());	
				
		Boolean ok = data.save();
		
		if (!ok) {
			Messagebox.show(msgAnnulFail,
					dateInformation, Messagebox.OK, Messagebox.EXCLAMATION);
			throw new IllegalStateException("Could not Annul Invoice: " + invoice);
		}
		else
		{
			// The reversal gets exactly one line, based on the line ID that getLineId returns. It
			// stands for the whole original: quantity -1 at the original's total lines, so with
			// total lines of 200 the prices are 200, LineNetAmt is -200 and LineTotalAmt is the
			// negated grand total, tax included.
			Integer idLine = getLineId(invoice.getC_Invoice_ID());
			// Tax, product, UOM, attribute set and flags come from the original line; prices and
			// amounts come from the original header.
			MInvoiceLine originalLine = new MInvoiceLine(Env.getCtx(),idLine,invoice.get_TrxName());
			MInvoiceLine line = new MInvoiceLine(Env.getCtx(),0,invoice.get_TrxName());
				line.setAD_Org_ID(originalLine.getAD_Org_ID());
				line.setIsActive(originalLine.isActive());
				line.setC_Invoice_ID(data.getC_Invoice_ID());
				line.setQtyEntered(new BigDecimal(-1));
				line.setM_Product_ID(originalLine.getM_Product_ID());
				line.setPrice(invoice.getTotalLines());
				line.setPriceActual(invoice.getTotalLines());
				line.setPriceList(invoice.getTotalLines());
				line.setC_Tax_ID(originalLine.getC_Tax_ID());
				line.setProcessed(originalLine.isProcessed());
				line.setLineTotalAmt(invoice.getGrandTotal().multiply(new BigDecimal(-1)));
				line.setLineNetAmt(invoice.getTotalLines().multiply(new BigDecimal(-1)));
				line.setDescription(description);
				line.setPriceEntered(invoice.getTotalLines());
				line.setPriceLimit(invoice.getTotalLines());
				line.setRRAmt(originalLine.getRRAmt());
				line.setA_CreateAsset(originalLine.isA_CreateAsset());
				line.setA_Processed(originalLine.isA_Processed());
				line.setQty(new BigDecimal(-1));
				line.setQtyInvoiced(new BigDecimal(-1));
				line.setIsPrinted(originalLine.isPrinted());
				line.setIsDescription(originalLine.isDescription());
				line.setM_AttributeSetInstance_ID(originalLine.getM_AttributeSetInstance_ID());
				line.setC_UOM_ID(originalLine.getC_UOM_ID());
			
			Boolean lok = line.save();
			
			if (!lok)
			{
				// The header already saved above is deleted before throwing, so no reversal is
				// left without a line.
				data.delete(true);
				throw new IllegalStateException(
						"Could not Create Invoice Vendor Encounter: "
								+ line.toString());
			}
				
		}
		// The returned invoice is saved, so its C_Invoice_ID is above zero, which annulCommission
		// checks before saving the original.
		return data;

	}

}
