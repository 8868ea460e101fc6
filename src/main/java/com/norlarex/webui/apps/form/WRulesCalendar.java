/*
 * Builds and drives a ZK form for creating and removing a doctor's availability slots over a date
 * range. The constructor first fills the five selection lists and the default times in dynInit,
 * then lays out the parameter grid and the calendar table in zkInit. onEvent reads the current
 * selections on every button click or list change. The process button checks the inputs, asks
 * validaCalendar for a conflict count and, if it is zero, splits each checked weekday into
 * fixed-minute slots through processData, blocks and saveData. The delete button has
 * validaCalendar remove matching entries and report how many. List selections refill the other
 * lists according to the shared Select flags and reload the table through loadCalendar, and date
 * changes reload it through valueChange.
 */
package com.norlarex.webui.apps.form;

import com.norlarex.salud.model.MSmjCalendar;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Level;

import org.adempiere.webui.component.Button;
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
import org.adempiere.webui.editor.WDatetimeEditor;
import org.adempiere.webui.event.ValueChangeEvent;
import org.adempiere.webui.event.ValueChangeListener;
import org.adempiere.webui.event.WTableModelEvent;
import org.adempiere.webui.event.WTableModelListener;
import org.adempiere.webui.panel.ADForm;
import org.adempiere.webui.panel.CustomForm;
import org.adempiere.webui.panel.IFormController;
import org.adempiere.webui.theme.ThemeManager;
import org.compiere.model.MSysConfig;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Center;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.North;
import org.zkoss.zul.South;
import org.zkoss.zul.Space;

/**
 * Acts as its own listener for buttons, lists and the table (onEvent), for table models
 * (tableChanged) and for the two date editors (valueChange), so every handler runs on this one
 * instance and shares the selection flags and components declared below.
 */
public class WRulesCalendar extends RulesCalendar implements IFormController, EventListener<Event>,
		WTableModelListener, ValueChangeListener {

	/**
	 * The ADForm returned by getForm; zkInit hangs mainLayout on it, and the constructor uses its
	 * window number for the IsSOTrx context entry.
	 */
	private CustomForm form = new CustomForm();

	/*
	 * (non-Javadoc)
	 * @see org.adempiere.webui.panel.IFormController#getForm()
	 */
	@Override
	public ADForm getForm() {
		return form;
	}

	/**
	 * Constructor Methods
	 */
	public WRulesCalendar() {

		// General
		Env.setContext(Env.getCtx(), form.getWindowNo(), "IsSOTrx", "Y");
		// dynInit runs before zkInit, so the lists already hold their items when they are placed
		// in the grid; an exception from either is only logged, and if dynInit fails, zkInit never
		// runs and the form stays empty.
		try {
			dynInit();
			zkInit();
		} catch (Exception e) {
			log.log(Level.SEVERE, "", e);
		}
	}

	private Borderlayout mainLayout = new Borderlayout();
	private Panel parameterPanel = new Panel();
	private Grid parameterLayout = GridFactory.newGridLayout();
	private Label hospitalLabel = new Label();
	private Listbox hospitalListbox = new Listbox();
	private Label locationLabel = new Label();
	private Listbox locationListbox = new Listbox();

	private Label specialtyLabel = new Label();
	private Listbox specialtyListbox = new Listbox();
	private Label doctorLabel = new Label();
	private Listbox doctorListbox = new Listbox();
	private Label mondayLabel = new Label();
	private Checkbox mondayCheckbox = new Checkbox();
	private Label tuesdayLabel = new Label();
	private Checkbox tuesdayCheckbox = new Checkbox();
	private Label wednesdayLabel = new Label();
	private Checkbox wednesdayCheckbox = new Checkbox();
	private Label thursdayLabel = new Label();
	private Checkbox thursdayCheckbox = new Checkbox();
	private Label fridayLabel = new Label();
	private Checkbox fridayCheckbox = new Checkbox();
	private Label saturdayLabel = new Label();
	private Checkbox saturdayCheckbox = new Checkbox();
	private Label sundayLabel = new Label();
	private Checkbox sundayCheckbox = new Checkbox();
	private Label blockLabel = new Label();
	private Intbox blockIntbox = new Intbox();
	private Label minLabel = new Label();
	private Label stateLabel = new Label();
	private Listbox stateListbox = new Listbox();
	private Label dateStartLabel = new Label();
	private WDatetimeEditor dateStartField = new WDatetimeEditor();
	private Label dateEndLabel = new Label();

	private WDatetimeEditor dateEndField = new WDatetimeEditor();

	/**
	 * Selection flags start true and each is cleared when its own list fires an event. A list is
	 * refilled while its flag is still true or while its current value is not positive. onEvent
	 * also clears doctorSelect and locationSelect together after the first event that still finds
	 * both set.
	 */
	private Boolean doctorSelect = true;
	private Boolean locationSelect = true;
	private Boolean hospitalSelect = true;
	private Boolean specialtySelect = true;

	private Button processButton = new Button();
	private Button deleteButton = new Button();
	private Panel calendarPanel = new Panel();
	private Label calendarLabel = new Label();
	private Borderlayout calendarLayout = new Borderlayout();
	/**
	 * Result table; loadCalendar and deleteCalendar rebuild it from the inherited getCalendarData
	 * rows and getCalendarColumnNames.
	 */
	private WListbox calendarTable = ListboxFactory.newDataTable();

	private Borderlayout infoPanel = new Borderlayout();
	private Panel southPanel = new Panel();
	private Panel allocationPanel = new Panel();
	private Grid allocationLayout = GridFactory.newGridLayout();
	/**
	 * Read for each form instance, from the context of the session that opens it, like the
	 * messages and settings below.
	 */
	public int clientId = Env.getAD_Client_ID(Env.getCtx());
	public int orgId = Env.getAD_Org_ID(Env.getCtx());
	/**
	 * Title of every message box this form shows; the msgAvailability texts below are the bodies,
	 * each picked by the validation step in onEvent or valueChange that failed.
	 */
	private final String availability = Msg.translate(Env.getCtx(), "medicalAvailability");
	private final String msgAvailability01 = Msg.translate(Env.getCtx(), "msgAvailability01");
	private final String msgAvailability02 = Msg.translate(Env.getCtx(), "msgAvailability02");
	private final String msgAvailability03 = Msg.translate(Env.getCtx(), "msgAvailability03");
	private final String msgAvailability04 = Msg.translate(Env.getCtx(), "msgAvailability04");

	private final String msgAvailability05 = Msg.translate(Env.getCtx(), "msgAvailability05");
	private final String msgAvailability06 = Msg.translate(Env.getCtx(), "msgAvailability06");
	private final String msgAvailability07 = Msg.translate(Env.getCtx(), "msgAvailability07");
	private final String msgAvailability08 = Msg.translate(Env.getCtx(), "msgAvailability08");
	/**
	 * The SMJ_StateFree system setting must hold an integer: parseInt throws on a missing or
	 * non-numeric value when the form is created, and then the form cannot be created.
	 */
	private final Integer stateFree = Integer.parseInt(MSysConfig.getValue("SMJ_StateFree",
			clientId));
	/**
	 * Field initializers run in declaration order, so stateFree above already sees clientId. This
	 * trimmed label is written next to stateFree on each record that saveData creates.
	 */
	private final String stateFreeDesc = Msg.translate(Env.getCtx(), "stateFreeDesc").trim();

	/**
	 * Places the parameter grid in the north of mainLayout, an allocation panel in the south and
	 * the calendar panel in the center; the components are fields that dynInit has already filled,
	 * so this method only sets texts, images, sizes and button listeners.
	 */
	private void zkInit() throws Exception {
		form.appendChild(mainLayout);
		mainLayout.setWidth("99%");
		mainLayout.setHeight("100%");

		parameterPanel.appendChild(parameterLayout);
		// Label texts come from Msg.translate with the session context; the leading empty string
		// only forces a String result.
		hospitalLabel.setText("" + Msg.translate(Env.getCtx(), "hospital_id"));
		locationLabel.setText("" + Msg.translate(Env.getCtx(), "C_BPartner_Location_ID"));

		specialtyLabel.setText("" + Msg.translate(Env.getCtx(), "smj_specialty_ID"));
		doctorLabel.setText("" + Msg.translate(Env.getCtx(), "doctor_id"));
		dateStartLabel.setText("" + Msg.translate(Env.getCtx(), "DateStart"));
		dateEndLabel.setText("" + Msg.translate(Env.getCtx(), "DateEnd"));
		blockLabel.setText("" + Msg.translate(Env.getCtx(), "block"));
		minLabel.setText("" + Msg.translate(Env.getCtx(), "min"));
		stateLabel.setText("" + Msg.translate(Env.getCtx(), "smj_state_ID"));
		mondayLabel.setText("" + Msg.translate(Env.getCtx(), "Monday"));
		tuesdayLabel.setText("" + Msg.translate(Env.getCtx(), "Tuesday"));

		wednesdayLabel.setText("" + Msg.translate(Env.getCtx(), "Wednesday"));
		thursdayLabel.setText("" + Msg.translate(Env.getCtx(), "Thursday"));

		fridayLabel.setText("" + Msg.translate(Env.getCtx(), "Friday"));
		saturdayLabel.setText("" + Msg.translate(Env.getCtx(), "Saturday"));
		sundayLabel.setText("" + Msg.translate(Env.getCtx(), "Sunday"));
		processButton.setImage(ThemeManager.getThemeResource("images/Ok24.png"));

		processButton.setTooltiptext("" + Msg.translate(Env.getCtx(), "Process"));
		// Both buttons go to onEvent, which tells them apart by the event target.
		processButton.addActionListener(this);
		deleteButton.setImage(ThemeManager.getThemeResource("images/DeleteSelection24.png"));

		deleteButton.setTooltiptext("" + Msg.translate(Env.getCtx(), "delete"));
		deleteButton.addActionListener(this);
		South south = new South();
		North north = new North();
		north.setStyle("border: none");
		mainLayout.appendChild(north);
		north.appendChild(parameterPanel);

		Rows rows = null;
		Row row = null;
		parameterLayout.setWidth("100%");
		// Row one holds doctor, specialty and state; row two holds hospital and start date; row
		// three holds location, end date and the block length in minutes.
		rows = parameterLayout.newRows();
		row = rows.newRow();
		doctorLabel.setWidth("50px");
		row.appendChild(doctorLabel.rightAlign());
		doctorListbox.setWidth("150px");
		row.appendChild(doctorListbox);

		specialtyLabel.setWidth("50px");
		row.appendChild(specialtyLabel.rightAlign());
		specialtyListbox.setWidth("150px");
		row.appendChild(specialtyListbox);

		stateLabel.setWidth("50px");
		row.appendChild(stateLabel.rightAlign());
		stateListbox.setWidth("130px");
		row.appendChild(stateListbox);
		row = rows.newRow();
		hospitalLabel.setWidth("50px");
		row.appendChild(hospitalLabel.rightAlign());
		hospitalListbox.setWidth("150px");
		row.appendChild(hospitalListbox);
		dateStartLabel.setWidth("50px");
		row.appendChild(dateStartLabel.rightAlign());
		row.appendChild(dateStartField.getComponent());

		row = rows.newRow();
		locationLabel.setWidth("50px");
		row.appendChild(locationLabel.rightAlign());
		locationListbox.setWidth("150px");
		row.appendChild(locationListbox);
		dateEndLabel.setWidth("50px");
		row.appendChild(dateEndLabel.rightAlign());
		row.appendChild(dateEndField.getComponent());
		blockLabel.setWidth("40px");
		row.appendChild(blockLabel.rightAlign());
		blockIntbox.setWidth("30px");
		// Blocks negative lengths in the browser; onEvent still requires a value above zero before
		// any slots are created, and an empty box gives null.
		blockIntbox.setConstraint("no negative");
		Div div = new Div();
		div.setWidth("80px");
		div.appendChild(blockIntbox);
		minLabel.setWidth("40px");
		div.appendChild(minLabel);
		row.appendChild(div);

		// Row four holds one label and checkbox pair per weekday; onEvent reads these only when
		// one of the two buttons fired.
		row = rows.newRow();
		div = new Div();
		div.setAlign("center");
		div.setWidth("100px");
		div.appendChild(mondayLabel);
		div.appendChild(mondayCheckbox);
		row.appendChild(div);
		div = new Div();
		div.setAlign("center");
		div.setWidth("100px");
		div.appendChild(tuesdayLabel);
		div.appendChild(tuesdayCheckbox);
		row.appendChild(div);
		div = new Div();
		div.setAlign("center");
		div.setWidth("100px");
		div.appendChild(wednesdayLabel);
		div.appendChild(wednesdayCheckbox);
		row.appendChild(div);
		div = new Div();
		div.setAlign("center");
		div.setWidth("100px");
		div.appendChild(thursdayLabel);
		div.appendChild(thursdayCheckbox);
		row.appendChild(div);
		div = new Div();
		div.setAlign("center");
		div.setWidth("100px");
		div.appendChild(fridayLabel);
		div.appendChild(fridayCheckbox);
		row.appendChild(div);
		div = new Div();
		div.setAlign("center");
		div.setWidth("100px");
		div.appendChild(saturdayLabel);
		div.appendChild(saturdayCheckbox);
		row.appendChild(div);
		div = new Div();
		div.setAlign("center");
		div.setWidth("50px");
		div.appendChild(sundayLabel);
		div.appendChild(sundayCheckbox);
		row.appendChild(div);

		// Three empty labels push the delete and process buttons into the fourth and fifth cells
		// of the last row.
		row = rows.newRow();
		row.appendChild(new Label());
		row.appendChild(new Label());
		row.appendChild(new Label());
		row.appendChild(deleteButton);
		row.appendChild(processButton);

		// South area of the main layout: an 800px grid whose only row holds a Space.
		south = new South();
		south.setStyle("border: none");
		mainLayout.appendChild(south);
		south.appendChild(southPanel);
		southPanel.appendChild(allocationPanel);

		allocationPanel.appendChild(allocationLayout);

		allocationLayout.setWidth("800px");
		rows = allocationLayout.newRows();
		row = rows.newRow();
		row.appendChild(new Space());
		// calendarPanel stacks calendarLabel in the north, the table in the center and an empty
		// right-aligned label in the south of its own border layout.
		calendarPanel.appendChild(calendarLayout);
		calendarPanel.setWidth("100%");
		calendarPanel.setHeight("100%");
		calendarLayout.setWidth("100%");
		calendarLayout.setHeight("100%");
		calendarLayout.setStyle("border: none");
		north = new North();
		north.setStyle("border: none");
		calendarLayout.appendChild(north);
		north.appendChild(calendarLabel);
		south = new South();
		south.setStyle("border: none");
		calendarLayout.appendChild(south);
		Label paymentInfo = new Label();
		south.appendChild(paymentInfo.rightAlign());
		Center center = new Center();
		calendarLayout.appendChild(center);
		center.appendChild(calendarTable);
		calendarTable.setWidth("99%");
		center.setStyle("border: none");
		// The main layout's center holds infoPanel, whose splittable north region shows
		// calendarPanel at full height.
		center = new Center();
		mainLayout.appendChild(center);
		center.appendChild(infoPanel);
		infoPanel.setStyle("border: none");
		infoPanel.setWidth("100%");
		infoPanel.setHeight("100%");
		north = new North();
		north.setStyle("border: none");
		north.setHeight("100%");
		infoPanel.appendChild(north);
		north.appendChild(calendarPanel);
		north.setSplittable(true);

	}

	/**
	 * Fills all five lists, passing -1 for every filter (the same value onEvent uses for "nothing
	 * chosen"). It then presets start to today 08:00 and end to today 08:30; seconds and
	 * milliseconds keep the current time. The date listeners are added last, so setting these
	 * defaults never reaches valueChange.
	 */
	public void dynInit() throws Exception {

		listSpecialty(-1, -1, -1);
		listDoctor(-1, -1, -1);
		listHospital(-1, -1, -1);
		listLocation(-1, -1, -1);
		listState();
		Calendar myCalc = Calendar.getInstance();
		myCalc.set(Calendar.HOUR_OF_DAY, 8);
		myCalc.set(Calendar.MINUTE, 0);
		dateStartField.setValue(new java.sql.Timestamp(myCalc.getTimeInMillis()));
		myCalc.set(Calendar.MINUTE, 30);
		dateEndField.setValue(new java.sql.Timestamp(myCalc.getTimeInMillis()));
		dateStartField.addValueChangeListener(this);
		dateEndField.addValueChangeListener(this);
	}

	/**
	 * Load Specialty.
	 * 
	 */
	private void listSpecialty(Integer idDoctor, Integer idLocation, Integer idHospital) {
		// Clearing first makes repeated calls replace the items rather than append. Each inherited
		// query row gives the item value at index 0 and its label at index 1; the label is cast to
		// String, so any other type there throws ClassCastException.
		specialtyListbox.removeAllItems();
		Vector<Vector<Object>> states = getSpecialty(idDoctor, idLocation, idHospital);
		for (int i = 0; i < states.size(); i++) {
			Vector<Object> line = states.get(i);
			specialtyListbox.appendItem((String) line.get(1), line.get(0));
		}
		specialtyListbox.setMold("select");
		specialtyListbox.addActionListener(this);
	}

	/**
	 * Load Doctor.
	 * 
	 */
	private void listDoctor(Integer idSpecialty, Integer idLocation, Integer idHospital) {
		doctorListbox.removeAllItems();
		// The filters are the other three current selections, or -1 where none is chosen; rows use
		// the same value and label layout as in listSpecialty.
		Vector<Vector<Object>> states = getDoctor(idSpecialty, idLocation, idHospital);
		for (int i = 0; i < states.size(); i++) {
			Vector<Object> line = states.get(i);
			doctorListbox.appendItem((String) line.get(1), line.get(0));
		}
		doctorListbox.setMold("select");
		doctorListbox.addActionListener(this);
	}

	/**
	 * Load Hospital.
	 * 
	 */
	private void listHospital(Integer idSpecialty, Integer idDoctor, Integer idLocation) {
		hospitalListbox.removeAllItems();
		// Filters are specialty, doctor and location in that order; note it is a different
		// argument order from listLocation.
		Vector<Vector<Object>> states = getHospital(idSpecialty, idDoctor, idLocation);
		for (int i = 0; i < states.size(); i++) {
			Vector<Object> line = states.get(i);
			hospitalListbox.appendItem((String) line.get(1), line.get(0));
		}
		hospitalListbox.setMold("select");
		hospitalListbox.addActionListener(this);
	}

	/**
	 * Load Location.
	 * 
	 */
	private void listLocation(Integer idSpecialty, Integer idDoctor, Integer idHospital) {
		locationListbox.removeAllItems();
		// Filters are specialty, doctor and hospital in that order; rows are read as in
		// listSpecialty.
		Vector<Vector<Object>> states = getLocations(idSpecialty, idDoctor, idHospital);
		for (int i = 0; i < states.size(); i++) {
			Vector<Object> line = states.get(i);
			locationListbox.appendItem((String) line.get(1), line.get(0));
		}
		locationListbox.setMold("select");
		locationListbox.addActionListener(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.zkoss.zk.ui.event.EventListener#onEvent(org.zkoss.zk.ui.event.Event)
	 */
	public void onEvent(Event e) throws Exception {

		// Every selection starts at -1, so a list with nothing chosen counts as not positive in
		// the checks below and in the evt handlers.
		Integer idHospital = -1;
		Integer idSpecialty = -1;
		Integer idDoctor = -1;
		Integer idLocation = -1;
		Integer idState = -1;
		// Either date may be null when its field is cleared; the button branches report that with
		// msgAvailability03, the same message used for a start after the end.
		Date dateStart = (Date) dateStartField.getValue();
		Date dateEnd = (Date) dateEndField.getValue();
		Integer block = blockIntbox.getValue();
		String doctorName = "";
		String ismonday = "N";
		String istuesday = "N";
		String iswednesday = "N";
		String isthursday = "N";
		String isfriday = "N";
		String issaturday = "N";
		String issunday = "N";
		Integer week = 0;

		if (hospitalListbox.getSelectedItem() != null) {
			idHospital = hospitalListbox.getSelectedItem().getValue();
		}
		if (locationListbox.getSelectedItem() != null) {
			idLocation = locationListbox.getSelectedItem().getValue();
		}
		if (specialtyListbox.getSelectedItem() != null) {
			idSpecialty = specialtyListbox.getSelectedItem().getValue();
		}
		if (doctorListbox.getSelectedItem() != null) {
			idDoctor = doctorListbox.getSelectedItem().getValue();
			// The visible label of the chosen doctor, which saveData copies into each created
			// record.
			doctorName = doctorListbox.getSelectedItem().getLabel();
		}
		if (stateListbox.getSelectedItem() != null) {
			idState = stateListbox.getSelectedItem().getValue();
		}
		// Weekday flags and the count of checked days are gathered only for the two buttons; for
		// list events week stays 0 and every flag stays N. Example: Monday and Friday checked give
		// ismonday Y, isfriday Y and week 2.
		if (e.getTarget().equals(processButton) || e.getTarget().equals(deleteButton)) {
			if (mondayCheckbox.isChecked()) {
				ismonday = "Y";
				week++;
			}
			if (tuesdayCheckbox.isChecked()) {
				istuesday = "Y";
				week++;
			}
			if (wednesdayCheckbox.isChecked()) {
				iswednesday = "Y";
				week++;
			}
			if (thursdayCheckbox.isChecked()) {
				isthursday = "Y";
				week++;
			}
			if (fridayCheckbox.isChecked()) {
				isfriday = "Y";
				week++;
			}
			if (saturdayCheckbox.isChecked()) {
				issaturday = "Y";
				week++;
			}
			if (sundayCheckbox.isChecked()) {
				issunday = "Y";
				week++;
			}

		}

		// Create path, checked in this order: a block above zero, then doctor and location, then
		// both dates with start not after end, then at least one weekday, then a specialty. Slots
		// are created only when validaCalendar returns zero; once all inputs pass, the table is
		// reloaded whether or not slots were created.
		if (e.getTarget().equals(processButton)) {
			if (block != null && block > 0) {
				if (idDoctor == null || idLocation == null || idDoctor <= 0 || idLocation <= 0) {
					Messagebox.show(msgAvailability02, availability, Messagebox.OK, Messagebox.EXCLAMATION);
				} else {
					if (dateStart == null || dateEnd == null) {
						Messagebox.show(msgAvailability03, availability, Messagebox.OK, Messagebox.EXCLAMATION);
					} else if (dateStart.after(dateEnd)) {
						Messagebox.show(msgAvailability03, availability, Messagebox.OK, Messagebox.EXCLAMATION);
					} else if (week <= 0) {
						Messagebox.show(msgAvailability04, availability, Messagebox.OK, Messagebox.EXCLAMATION);
					} else if (idSpecialty == null || idSpecialty <= 0) {
						Messagebox.show(msgAvailability05, availability, Messagebox.OK, Messagebox.EXCLAMATION);
					} else {
						// delete is false here, so validaCalendar only counts and returns at the
						// first day with a positive count.
						Integer total = validaCalendar(dateStart, dateEnd, ismonday, istuesday, iswednesday,
								isthursday, isfriday, issaturday, issunday, idDoctor, false, idSpecialty);
						if (total > 0) {
							Messagebox.show(msgAvailability06, availability, Messagebox.OK, Messagebox.EXCLAMATION);
						} else {
							processData(dateStart, dateEnd, ismonday, istuesday, iswednesday, isthursday, isfriday,
									issaturday, issunday, block, idDoctor, idLocation, idSpecialty, doctorName);
							Messagebox.show(msgAvailability07, availability, Messagebox.OK, Messagebox.INFORMATION);
						}
						loadCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState);
					}
				}
			} else {
				Messagebox.show(msgAvailability01, availability, Messagebox.OK, Messagebox.EXCLAMATION);
			}
		}
		// Delete path: needs a doctor, valid dates, a specialty and at least one weekday, but
		// neither a location nor a block length. validaCalendar with delete true removes the
		// entries day by day and returns how many, which deleteCalendar then reports.
		if (e.getTarget().equals(deleteButton)) {
			if (idDoctor == null || idDoctor <= 0) {
				Messagebox.show(msgAvailability02, availability, Messagebox.OK, Messagebox.EXCLAMATION);
			} else {
				if (dateStart == null || dateEnd == null) {
					Messagebox.show(msgAvailability03, availability, Messagebox.OK, Messagebox.EXCLAMATION);
				} else if (dateStart.after(dateEnd)) {
					Messagebox.show(msgAvailability03, availability, Messagebox.OK, Messagebox.EXCLAMATION);
				} else if (idSpecialty == null || idSpecialty <= 0) {

					Messagebox.show(msgAvailability05, availability, Messagebox.OK, Messagebox.EXCLAMATION);
				} else {
					if (week <= 0) {
						Messagebox.show(msgAvailability04, availability, Messagebox.OK, Messagebox.EXCLAMATION);
					} else {
						Integer total = validaCalendar(dateStart, dateEnd, ismonday, istuesday, iswednesday,
								isthursday, isfriday, issaturday, issunday, idDoctor, true, idSpecialty);
						deleteCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState, total);
					}
				}
			}
		}
		// Each list event refreshes the other lists and the table; a given target matches at most
		// one of these branches.
		if (e.getTarget().equals(doctorListbox)) {
			evtDoctorListbox(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idState);
		}

		if (e.getTarget().equals(specialtyListbox)) {
			evtSpecialtyListbox(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idState);
		}

		if (e.getTarget().equals(locationListbox)) {
			evtLocationListbox(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idState);
		}

		if (e.getTarget().equals(hospitalListbox)) {
			evtHospitalListbox(dateStart, dateEnd, idSpecialty, idDoctor, idLocation, idHospital, idState);
		}

		// A state change only filters the table; no list is refilled.
		if (e.getTarget().equals(stateListbox)) {
			loadCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState);
		}
		// After the first event of any kind that still finds both flags set, the doctor and
		// location lists are refilled only when their own value is not positive. If that first
		// event is a doctor selection, evtDoctorListbox has already cleared doctorSelect, so
		// locationSelect stays true.
		if (doctorSelect && locationSelect) {
			doctorSelect = false;
			locationSelect = false;
		}
	}

	/**
	 * Handles a doctor selection: refreshes the other lists and the calendar.
	 * 
	 */
	protected void evtDoctorListbox(Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor,
			Integer idLocation, Integer idHospital, Integer idState) {

		// Marks the doctor list as chosen. Each other list is refilled from the current selections
		// when it has not been chosen yet or holds no positive value. loadCalendar then uses the
		// ids read at the start of onEvent, not the refilled list contents.
		doctorSelect = false;
		if (locationSelect || idLocation <= 0) {
			listLocation(idSpecialty, idDoctor, idHospital);
		}
		if (hospitalSelect || idHospital <= 0) {
			listHospital(idSpecialty, idDoctor, idLocation);
		}
		if (specialtySelect || idSpecialty <= 0) {
			listSpecialty(idDoctor, idLocation, idHospital);
		}
		loadCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState);
	}

	/**
	 * Handles a specialty selection: refreshes the other lists and the calendar.
	 * 
	 */
	protected void evtSpecialtyListbox(Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor,
			Integer idLocation, Integer idHospital, Integer idState) {

		// Same pattern as evtDoctorListbox, driven by the specialty flag; listDoctor takes
		// specialty first, then location and hospital.
		specialtySelect = false;
		if (doctorSelect || idDoctor <= 0) {
			listDoctor(idSpecialty, idLocation, idHospital);
		}
		if (hospitalSelect || idHospital <= 0) {
			listHospital(idSpecialty, idDoctor, idLocation);
		}
		if (locationSelect || idLocation <= 0) {
			listLocation(idSpecialty, idDoctor, idHospital);
		}
		loadCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState);
	}

	/**
	 * Handles a location selection: refreshes the other lists and the calendar.
	 * 
	 */
	protected void evtLocationListbox(Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor,
			Integer idLocation, Integer idHospital, Integer idState) {

		// Same pattern for a location selection; the other lists are refilled in doctor, hospital,
		// specialty order.
		locationSelect = false;
		if (doctorSelect || idDoctor <= 0) {
			listDoctor(idSpecialty, idLocation, idHospital);
		}
		if (hospitalSelect || idHospital <= 0) {
			listHospital(idSpecialty, idDoctor, idLocation);
		}
		if (specialtySelect || idSpecialty <= 0) {
			listSpecialty(idDoctor, idLocation, idHospital);
		}

		loadCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState);
	}

	/**
	 * Handles a hospital selection: refreshes the other lists and the calendar.
	 * 
	 */
	protected void evtHospitalListbox(Date dateStart, Date dateEnd, Integer idSpecialty, Integer idDoctor,
			Integer idLocation, Integer idHospital, Integer idState) {

		// Same pattern for a hospital selection; the other lists are refilled in doctor,
		// specialty, location order.
		hospitalSelect = false;
		if (doctorSelect || idDoctor <= 0) {
			listDoctor(idSpecialty, idLocation, idHospital);
		}
		if (specialtySelect || idSpecialty <= 0) {
			listSpecialty(idDoctor, idLocation, idHospital);
		}
		if (locationSelect || idLocation <= 0) {
			listLocation(idSpecialty, idDoctor, idHospital);
		}
		loadCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState);
	}

	/**
	 * Methods that Load Calendar data.
	 * 
	 */
	private void loadCalendar(Date dateStart, Date dateEnd, Integer idDoctor, Integer idSpecialty, Integer idLocation,
			Integer idHospital, Integer idState) {

		// Only a null doctor is replaced, by 1; the -1 meaning "no selection" reaches
		// getCalendarData unchanged.
		if (idDoctor == null) {
			idDoctor = 1;
		}
		Vector<Vector<Object>> data = getCalendarData(dateStart, dateEnd, idSpecialty, idDoctor, idLocation,
				idHospital, idState);
		Vector<String> columnNames = getCalendarColumnNames();
		// The table is cleared and given a new model on each call, so it shows only the latest
		// query.
		calendarTable.clear();
		ListModelTable modelP = new ListModelTable(data);
		calendarTable.setData(modelP, columnNames);
		calendarTable.addEventListener("onDoubleClick", this);
		setCalendarColumnClass(calendarTable);
	}

	/**
	 * Shows the number of deleted registers and reloads the calendar.
	 * 
	 */
	private void deleteCalendar(Date dateStart, Date dateEnd, Integer idDoctor, Integer idSpecialty,
			Integer idLocation, Integer idHospital, Integer idState, Integer total) throws InterruptedException {

		// The entries were already removed inside validaCalendar; this method only reports total
		// and rebuilds the table as loadCalendar does, except that a null doctor id is passed on
		// unchanged. Messagebox.show may throw InterruptedException, which propagates to onEvent.
		Messagebox.show(total + " " + msgAvailability08, availability, Messagebox.OK, Messagebox.INFORMATION);
		Vector<Vector<Object>> data = getCalendarData(dateStart, dateEnd, idSpecialty, idDoctor, idLocation,
				idHospital, idState);
		Vector<String> columnNames = getCalendarColumnNames();
		calendarTable.clear();
		ListModelTable modelP = new ListModelTable(data);
		calendarTable.setData(modelP, columnNames);
		calendarTable.addEventListener("onDoubleClick", this);
		setCalendarColumnClass(calendarTable);
	}

	public void tableChanged(WTableModelEvent event) {
	}

	/**
	 * Methods that loads data between dates.
	 * 
	 */
	public void valueChange(ValueChangeEvent evt) {
		// Reads the same five selections as onEvent, with -1 where nothing is chosen, because a
		// date change carries none of them.
		Integer idHospital = -1;
		Integer idSpecialty = -1;
		Integer idDoctor = -1;
		Integer idLocation = -1;
		Integer idState = -1;

		if (hospitalListbox.getSelectedItem() != null) {
			idHospital = hospitalListbox.getSelectedItem().getValue();
		}
		if (locationListbox.getSelectedItem() != null) {
			idLocation = locationListbox.getSelectedItem().getValue();
		}
		if (specialtyListbox.getSelectedItem() != null) {
			idSpecialty = specialtyListbox.getSelectedItem().getValue();
		}
		if (doctorListbox.getSelectedItem() != null) {
			idDoctor = doctorListbox.getSelectedItem().getValue();
		}
		if (stateListbox.getSelectedItem() != null) {
			idState = stateListbox.getSelectedItem().getValue();
		}
		Date dateStart = (Date) dateStartField.getValue();
		Date dateEnd = (Date) dateEndField.getValue();
		// Nothing happens while either date is empty. Equal start and end are accepted, matching
		// onEvent, which rejects only a start after the end.
		if (dateStart != null && dateEnd != null) {
			if (dateStart.before(dateEnd) || dateStart.equals(dateEnd)) {
				loadCalendar(dateStart, dateEnd, idDoctor, idSpecialty, idLocation, idHospital, idState);
			} else {
				// Messagebox.show can throw a checked exception that this listener method cannot
				// declare, so the exception is logged as a warning instead.
				try {
					Messagebox.show(msgAvailability03, availability, Messagebox.OK, Messagebox.EXCLAMATION);
				} catch (Exception e1) {

					log.log(Level.WARNING, "", e1);
				}
			}
		}
	}

	/**
	 * Methods that process data.
	 * 
	 */
	private void processData(Date starttime, Date endtime, String ismonday, String istuesday, String iswednesday,
			String isthursday, String isfriday, String issaturday, String issunday, Integer block, Integer idDoctor,
			Integer idLocation, Integer idSpecialty, String doctorName) {

		// Walks day by day from the start date, keeping its time of day, while that moment is
		// before endtime. For each day whose weekday flag is Y it calls blocks from that moment to
		// the same day's end time of day. Example: start Monday 08:00, end Wednesday 08:30, with
		// Monday and Wednesday checked, splits Monday 08:00 to 08:30 and Wednesday 08:00 to 08:30;
		// Thursday 08:00 is not before the end, so the loop stops.
		Calendar cal = Calendar.getInstance();
		Calendar myCal = Calendar.getInstance();
		// Only the hour and minute of endtime are kept, as the end of every day's window. If that
		// is earlier than the start time, for example start 08:00 and end 07:00, each window ends
		// before it begins and blocks saves nothing.
		cal.setTime(endtime);
		int endHour = cal.get(Calendar.HOUR_OF_DAY);
		int endMin = cal.get(Calendar.MINUTE);
		cal.setTime(starttime);
		// Seconds are cleared so the slots begin on the minute; milliseconds keep their value
		// here.
		cal.set(Calendar.SECOND, 0);
		Date myDate = cal.getTime();
		int dayWeek;
		Date endHDay;
		while (myDate.before(endtime)) {
			// myCal advances the day while cal derives that day's end time, so setting the end
			// hour never disturbs the walk.
			myCal.setTime(myDate);
			dayWeek = myCal.get(Calendar.DAY_OF_WEEK);
			cal.setTime(myDate);
			cal.set(Calendar.HOUR_OF_DAY, endHour);
			cal.set(Calendar.MINUTE, endMin);
			cal.set(Calendar.SECOND, 0);
			endHDay = cal.getTime();
			switch (dayWeek) {
				case Calendar.SUNDAY:
					if (issunday.equals("Y")) {
						blocks(myDate, endHDay, block, idDoctor, idLocation, idSpecialty, doctorName);
					}
					break;
				case Calendar.MONDAY:
					if (ismonday.equals("Y")) {
						blocks(myDate, endHDay, block, idDoctor, idLocation, idSpecialty, doctorName);
					}
					break;
				case Calendar.TUESDAY:
					if (istuesday.equals("Y")) {
						blocks(myDate, endHDay, block, idDoctor, idLocation, idSpecialty, doctorName);
					}
					break;
				case Calendar.WEDNESDAY:
					if (iswednesday.equals("Y")) {
						blocks(myDate, endHDay, block, idDoctor, idLocation, idSpecialty, doctorName);
					}
					break;
				case Calendar.THURSDAY:
					if (isthursday.equals("Y")) {
						blocks(myDate, endHDay, block, idDoctor, idLocation, idSpecialty, doctorName);
					}
					break;
				case Calendar.FRIDAY:
					if (isfriday.equals("Y")) {
						blocks(myDate, endHDay, block, idDoctor, idLocation, idSpecialty, doctorName);
					}
					break;
				case Calendar.SATURDAY:
					if (issaturday.equals("Y")) {
						blocks(myDate, endHDay, block, idDoctor, idLocation, idSpecialty, doctorName);
					}
					break;
			}
			// Adding one DAY_OF_YEAR keeps the wall-clock start time across daylight-saving
			// changes and rolls over into the next year.
			myCal.add(Calendar.DAY_OF_YEAR, 1);
			myDate = myCal.getTime();
		}
	}

	/**
	 * Methods that valid data.
	 * 
	 */
	private Integer validaCalendar(Date starttime, Date endtime, String ismonday, String istuesday,
			String iswednesday, String isthursday, String isfriday, String issaturday, String issunday,
			Integer idDoctor, Boolean delete, Integer idSpecialty) {

		// Walks the same days and windows as processData, with milliseconds also cleared. In check
		// mode it adds the inherited getExist result for each chosen day and returns as soon as
		// the sum is positive, so the figure is a stop signal, not a full count. In delete mode it
		// sums deleteCalendarData for every chosen day while total stays 0, so the result is the
		// number deleted. Both calls receive stateFree.
		Integer total = 0;
		Integer totalDel = 0;
		Calendar cal = Calendar.getInstance();
		Calendar myCal = Calendar.getInstance();
		cal.setTime(endtime);
		int endHour = cal.get(Calendar.HOUR_OF_DAY);
		int endMin = cal.get(Calendar.MINUTE);
		cal.setTime(starttime);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		Date myDate = cal.getTime();
		int dayWeek;
		Date endHDay;
		while (myDate.before(endtime)) {
			myCal.setTime(myDate);
			dayWeek = myCal.get(Calendar.DAY_OF_WEEK);
			cal.setTime(myDate);
			cal.set(Calendar.HOUR_OF_DAY, endHour);
			cal.set(Calendar.MINUTE, endMin);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			endHDay = cal.getTime();
			// The same test repeats for each weekday below; only the flag that is read differs.
			switch (dayWeek) {
				case Calendar.SUNDAY:
					if (issunday.equals("Y")) {
						if (delete) {
							totalDel += deleteCalendarData(myDate, endHDay, stateFree, idDoctor, idSpecialty);
						} else {
							total += getExist(myDate, endHDay, stateFree, idDoctor);
							if (total > 0) {
								return total;
							}
						}

					}
					break;
				case Calendar.MONDAY:
					if (ismonday.equals("Y")) {
						if (delete) {
							totalDel += deleteCalendarData(myDate, endHDay, stateFree, idDoctor, idSpecialty);
						} else {
							total += getExist(myDate, endHDay, stateFree, idDoctor);
							if (total > 0) {
								return total;
							}
						}
					}
					break;
				case Calendar.TUESDAY:
					if (istuesday.equals("Y")) {
						if (delete) {
							totalDel += deleteCalendarData(myDate, endHDay, stateFree, idDoctor, idSpecialty);
						} else {
							total += getExist(myDate, endHDay, stateFree, idDoctor);
							if (total > 0) {
								return total;
							}
						}
					}
					break;
				case Calendar.WEDNESDAY:
					if (iswednesday.equals("Y")) {
						if (delete) {
							totalDel += deleteCalendarData(myDate, endHDay, stateFree, idDoctor, idSpecialty);
						} else {
							total += getExist(myDate, endHDay, stateFree, idDoctor);
							if (total > 0) {
								return total;
							}
						}
					}
					break;
				case Calendar.THURSDAY:
					if (isthursday.equals("Y")) {
						if (delete) {
							totalDel += deleteCalendarData(myDate, endHDay, stateFree, idDoctor, idSpecialty);
						} else {
							total += getExist(myDate, endHDay, stateFree, idDoctor);
							if (total > 0) {
								return total;
							}
						}
					}
					break;
				case Calendar.FRIDAY:
					if (isfriday.equals("Y")) {
						if (delete) {
							totalDel += deleteCalendarData(myDate, endHDay, stateFree, idDoctor, idSpecialty);
						} else {
							total += getExist(myDate, endHDay, stateFree, idDoctor);
							if (total > 0) {
								return total;
							}
						}
					}
					break;
				case Calendar.SATURDAY:
					if (issaturday.equals("Y")) {
						if (delete) {
							totalDel += deleteCalendarData(myDate, endHDay, stateFree, idDoctor, idSpecialty);
						} else {
							total += getExist(myDate, endHDay, stateFree, idDoctor);
							if (total > 0) {
								return total;
							}
						}
					}
					break;
			}
			myCal.add(Calendar.DAY_OF_YEAR, 1);
			myDate = myCal.getTime();
		}
		return (total + totalDel);
	}

	/**
	 * Splits the day into blocks of the given minutes and saves each one.
	 * 
	 */
	public void blocks(Date startHDay, Date endHDay, Integer block, Integer idDoctor, Integer idLocation,
			Integer idSpecialty, String doctorName) {

		// Cuts the window into consecutive slots of block minutes and saves each slot that ends no
		// later than endHDay; a remainder shorter than block is dropped. Example: 08:00 to 08:30
		// with block 15 saves 08:00–08:15 and 08:15–08:30, then 08:30–08:45 passes the end and
		// stops; with block 20 only 08:00–08:20 is saved. block must be above zero, as onEvent
		// checks, or endBlock never passes endHDay and the loop does not end.
		Date startBlock;
		Date endBlock;
		Calendar cal = Calendar.getInstance();
		boolean band = true;
		while (band) {
			startBlock = startHDay;
			cal.setTime(startBlock);
			cal.add(Calendar.MINUTE, block);
			endBlock = cal.getTime();
			if (endBlock.after(endHDay)) {
				band = false;
			} else {
				// At this point startHDay equals startBlock, so each record's attention date is
				// its own slot start.
				saveData(startHDay, startBlock, endBlock, idDoctor, idLocation, idSpecialty, doctorName);
			}
			startHDay = endBlock;
		}
	}

	/**
	 * Methods that save register.
	 * 
	 */
	public void saveData(Date attentionDate, Date startHour, Date endHour, Integer idDoctor, Integer idLocation,
			Integer idSpecialty, String doctorName) {
		// Creates a new record with id 0 and a null transaction name, in the stateFree state with
		// its label. The slot times, doctor, location, specialty and doctor name follow, each Date
		// turned into a java.sql.Timestamp from its milliseconds.
		MSmjCalendar calendar = new MSmjCalendar(Env.getCtx(), 0, null);
		calendar.setsmj_state_ID(stateFree);

		calendar.setstatusname(stateFreeDesc);

		calendar.setStartTime(new java.sql.Timestamp(startHour.getTime()));
		calendar.setEndTime(new java.sql.Timestamp(endHour.getTime()));
		calendar.setattentiondate(new java.sql.Timestamp(attentionDate.getTime()));
		calendar.setC_BPartner_ID(idDoctor);
		calendar.setC_BPartner_Location_ID(idLocation);
		calendar.setsmj_specialty_ID(idSpecialty);
		calendar.setdoctorname(doctorName);
		Boolean ok = calendar.save();
		// A failed save throws, which ends blocks and processData at that slot and skips the
		// success message in onEvent; slots saved before it are not removed by this code.
		if (!ok) {
			throw new IllegalStateException("Could not create Register: " + calendar.toString());
		}
	}

	/**
	 * Load States.
	 * 
	 */
	private void listState() {
		// Unfiltered list that only dynInit fills; unlike the other four lists, it is never
		// refilled when a selection changes.
		stateListbox.removeAllItems();
		Vector<Vector<Object>> states = getState();
		for (int i = 0; i < states.size(); i++) {
			Vector<Object> line = states.get(i);
			stateListbox.appendItem((String) line.get(1), line.get(0));
		}
		stateListbox.setMold("select");
		stateListbox.addActionListener(this);
	}

}
