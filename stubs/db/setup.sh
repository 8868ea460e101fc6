#!/usr/bin/env bash
# The host's database (stand-in of iDempiere's): starts PostgreSQL when it is down, creates the role and
# database that the settings name (again, empty, each run), loads the host's tables, then the plug-in's
# own schema, settings and messages. Settings: CLINIC_DB_NAME, CLINIC_DB_USER, CLINIC_DB_PASSWORD.
set -euo pipefail
cd "$(dirname "$0")/../.."
db=${CLINIC_DB_NAME:-clinic}
user=${CLINIC_DB_USER:-clinic}
password=${CLINIC_DB_PASSWORD:-clinic}
as_postgres() { if [ "$(id -un)" = postgres ]; then "$@"; else su postgres -c "$(printf '%q ' "$@")"; fi; }

if ! pg_isready -q -h localhost; then
	version=$(ls /usr/lib/postgresql | sort -n | tail -1)
	pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
	pg_ctlcluster "$version" main start
	for i in $(seq 30); do pg_isready -q -h localhost && break; sleep 1; done
fi
as_postgres psql -q -v ON_ERROR_STOP=1 <<SQL
DROP DATABASE IF EXISTS $db;
DROP ROLE IF EXISTS $user;
CREATE ROLE $user LOGIN PASSWORD '$password';
CREATE DATABASE $db OWNER $user;
SQL
for script in stubs/db/host.sql src/main/resources/db/clinic.sql; do
	PGPASSWORD=$password psql -q -v ON_ERROR_STOP=1 -h localhost -U "$user" -d "$db" -f "$script"
done
echo "database $db ready"
