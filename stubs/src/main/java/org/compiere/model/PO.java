// Stand-in of the host's (iDempiere's) persistent object: column values live in memory until save(),
// which inserts (an ID below 1 starts a new record; new IDs come from record_id_seq, from 1000000 on)
// or updates the changed columns. The key is <TableName>_ID; booleans are stored 'Y'/'N'.
package org.compiere.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;

public abstract class PO implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final CLogger s_log = CLogger.getCLogger(PO.class);

	private final Properties ctx;
	private String trxName;
	protected final POInfo p_info;
	/** Column values by lower-case column name. */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Set<String> changed = new LinkedHashSet<String>();
	private boolean newRecord = true;

	public PO(Properties ctx, int ID, String trxName) {
		this.ctx = ctx;
		this.trxName = trxName;
		this.p_info = initPO(ctx);
		if (ID > 0)
			load(ID);
	}

	public PO(Properties ctx, ResultSet rs, String trxName) {
		this.ctx = ctx;
		this.trxName = trxName;
		this.p_info = initPO(ctx);
		try {
			load(rs);
		} catch (SQLException e) {
			throw new IllegalStateException(get_TableName(), e);
		}
	}

	protected abstract POInfo initPO(Properties ctx);

	protected abstract int get_AccessLevel();

	private void load(int ID) {
		String sql = "SELECT * FROM " + get_TableName() + " WHERE " + getKeyColumn() + " = ?";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = DB.prepareStatement(sql, trxName);
			pstmt.setInt(1, ID);
			rs = pstmt.executeQuery();
			if (rs.next())
				load(rs);
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		} finally {
			DB.close(rs, pstmt);
		}
	}

	private void load(ResultSet rs) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			String column = meta.getColumnName(i).toLowerCase();
			Object value = rs.getObject(i);
			// Only columns whose names start with "is" become Booleans; iDempiere goes by each
			// column's type, so a loaded Processed or Posted stays the text "Y" or "N" here, which
			// get_ValueAsBoolean still reads as true or false.
			if (column.startsWith("is") && ("Y".equals(value) || "N".equals(value)))
				value = Boolean.valueOf("Y".equals(value));
			values.put(column, value);
		}
		newRecord = false;
	}

	private String getKeyColumn() {
		return get_TableName() + "_ID";
	}

	public String get_TableName() {
		return p_info.getTableName();
	}

	public Properties getCtx() {
		return ctx;
	}

	public String get_TrxName() {
		return trxName;
	}

	public int get_ID() {
		Object id = get_Value(getKeyColumn());
		return id instanceof Number ? ((Number) id).intValue() : 0;
	}

	public Object get_Value(String columnName) {
		return values.get(columnName.toLowerCase());
	}

	/** The value as text, or null when the column holds none. */
	public String get_ValueAsString(String columnName) {
		Object value = get_Value(columnName);
		return value == null ? null : value.toString();
	}

	protected boolean get_ValueAsBoolean(String columnName) {
		Object value = get_Value(columnName);
		return value instanceof Boolean ? (Boolean) value : "Y".equals(value);
	}

	protected int get_ValueAsInt(String columnName) {
		Object value = get_Value(columnName);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/**
	 * Every column name is accepted and true is returned; iDempiere's persistent object refuses a
	 * column the table lacks, or a non-updateable column of a saved record, and then returns
	 * false.
	 */
	public final boolean set_Value(String columnName, Object value) {
		values.put(columnName.toLowerCase(), value);
		changed.add(columnName.toLowerCase());
		return true;
	}

	public final boolean set_ValueNoCheck(String columnName, Object value) {
		return set_Value(columnName, value);
	}

	public final boolean set_ValueOfColumn(String columnName, Object value) {
		return set_Value(columnName, value);
	}

	public final void set_CustomColumn(String columnName, Object value) {
		set_Value(columnName, value);
	}

	public int getAD_Client_ID() {
		return get_ValueAsInt("AD_Client_ID");
	}

	public int getAD_Org_ID() {
		return get_ValueAsInt("AD_Org_ID");
	}

	public void setAD_Org_ID(int AD_Org_ID) {
		set_Value("AD_Org_ID", AD_Org_ID);
	}

	public boolean isActive() {
		return get_ValueAsBoolean("IsActive");
	}

	public void setIsActive(boolean active) {
		set_Value("IsActive", active);
	}

	public Timestamp getCreated() {
		return (Timestamp) get_Value("Created");
	}

	public int getCreatedBy() {
		return get_ValueAsInt("CreatedBy");
	}

	public Timestamp getUpdated() {
		return (Timestamp) get_Value("Updated");
	}

	public int getUpdatedBy() {
		return get_ValueAsInt("UpdatedBy");
	}

	protected boolean beforeSave(boolean newRecord) {
		return true;
	}

	protected boolean afterSave(boolean newRecord, boolean success) {
		return success;
	}

	/** Writes the record; afterSave runs after the write, with its outcome. */
	public boolean save() {
		boolean wasNew = newRecord;
		boolean success = beforeSave(wasNew);
		if (success) {
			try {
				if (wasNew)
					insert();
				else
					update();
				newRecord = false;
				changed.clear();
			} catch (SQLException e) {
				s_log.log(Level.SEVERE, get_TableName(), e);
				success = false;
			}
		}
		return afterSave(wasNew, success) && success;
	}

	private void insert() throws SQLException {
		if (get_ID() <= 0)
			set_Value(getKeyColumn(), Integer.valueOf(DB.getSQLValueString(null, "SELECT nextval('record_id_seq')")));
		Timestamp now = new Timestamp(System.currentTimeMillis());
		set_Value("AD_Client_ID", Env.getAD_Client_ID(ctx));
		if (get_Value("AD_Org_ID") == null)
			setAD_Org_ID(Env.getAD_Org_ID(ctx));
		if (get_Value("IsActive") == null)
			setIsActive(true);
		set_Value("Created", now);
		set_Value("CreatedBy", Env.getAD_User_ID(ctx));
		set_Value("Updated", now);
		set_Value("UpdatedBy", Env.getAD_User_ID(ctx));
		List<String> columns = new ArrayList<String>(values.keySet());
		StringBuilder sql = new StringBuilder("INSERT INTO ").append(get_TableName()).append(" (")
				.append(String.join(", ", columns)).append(") VALUES (");
		for (int i = 0; i < columns.size(); i++)
			sql.append(i == 0 ? "?" : ", ?");
		execute(sql.append(")").toString(), columns, null);
	}

	private void update() throws SQLException {
		if (changed.isEmpty())
			return;
		set_Value("Updated", new Timestamp(System.currentTimeMillis()));
		set_Value("UpdatedBy", Env.getAD_User_ID(ctx));
		List<String> columns = new ArrayList<String>(changed);
		StringBuilder sql = new StringBuilder("UPDATE ").append(get_TableName()).append(" SET ");
		for (int i = 0; i < columns.size(); i++)
			sql.append(i == 0 ? "" : ", ").append(columns.get(i)).append(" = ?");
		sql.append(" WHERE ").append(getKeyColumn()).append(" = ?");
		execute(sql.toString(), columns, get_ID());
	}

	private void execute(String sql, List<String> columns, Integer key) throws SQLException {
		PreparedStatement pstmt = DB.prepareStatement(sql, trxName);
		try {
			int i = 1;
			for (String column : columns) {
				Object value = values.get(column);
				if (value instanceof Boolean)
					value = (Boolean) value ? "Y" : "N";
				else if (value instanceof java.util.Date && !(value instanceof Timestamp))
					value = new Timestamp(((java.util.Date) value).getTime());
				pstmt.setObject(i++, value);
			}
			if (key != null)
				pstmt.setInt(i, key);
			pstmt.executeUpdate();
		} finally {
			DB.close(pstmt);
		}
	}

	/**
	 * The force flag is ignored and no hooks run; iDempiere refuses to delete a processed record
	 * unless forced and calls beforeDelete and afterDelete around the delete.
	 */
	public boolean delete(boolean force) {
		return DB.executeUpdate("DELETE FROM " + get_TableName() + " WHERE " + getKeyColumn() + " = ?",
				new Object[] { get_ID() }, false, trxName) == 1;
	}

	/** Numbers a new document from documentno_seq when none is set. */
	protected void setDocumentNoIfNone(boolean newRecord) {
		if (newRecord && get_Value("DocumentNo") == null)
			set_Value("DocumentNo", DB.getSQLValueString(null, "SELECT nextval('documentno_seq')"));
	}

	protected BigDecimal get_ValueAsBigDecimal(String columnName) {
		Object value = get_Value(columnName);
		return value == null ? Env.ZERO : (BigDecimal) value;
	}

	public String toString() {
		return getClass().getSimpleName() + "[" + get_ID() + "]";
	}
}
