// Stand-in of the host's (iDempiere's) named transactions: one JDBC connection each, not auto-commit.
package org.compiere.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public class Trx {

	private static final CLogger log = CLogger.getCLogger(Trx.class);
	private static final Map<String, Trx> open = new ConcurrentHashMap<String, Trx>();

	private final String trxName;
	private Connection connection;

	private Trx(String trxName) {
		this.trxName = trxName;
	}

	public static String createTrxName(String prefix) {
		return prefix + "_" + UUID.randomUUID();
	}

	/** The open transaction of that name; a new one when there is none and createNew is true. */
	public static Trx get(String trxName, boolean createNew) {
		if (createNew)
			return open.computeIfAbsent(trxName, Trx::new);
		return open.get(trxName);
	}

	public String getTrxName() {
		return trxName;
	}

	public synchronized Connection getConnection() throws SQLException {
		if (connection == null)
			connection = DB.createConnection(false);
		return connection;
	}

	public synchronized boolean commit() {
		try {
			if (connection != null)
				connection.commit();
			return true;
		} catch (SQLException e) {
			log.log(Level.SEVERE, trxName, e);
			return false;
		}
	}

	public synchronized boolean rollback() {
		try {
			if (connection != null)
				connection.rollback();
			return true;
		} catch (SQLException e) {
			log.log(Level.SEVERE, trxName, e);
			return false;
		}
	}

	/** Ends the transaction: what was not committed is rolled back. */
	public synchronized boolean close() {
		open.remove(trxName);
		if (connection == null)
			return true;
		try {
			connection.rollback();
			connection.close();
		} catch (SQLException e) {
			log.log(Level.WARNING, trxName, e);
		}
		connection = null;
		return true;
	}
}
