#!/usr/bin/env bash
# Installs PostgreSQL from Debian's packages when it is missing, starts its cluster and creates the
# role and database "backend" (password "backend") that the tests and the example use on localhost.
set -euo pipefail
if ! command -v pg_ctlcluster >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
read -r version cluster _ < <(pg_lsclusters -h | head -n 1)
pg_ctlcluster "$version" "$cluster" status >/dev/null || pg_ctlcluster "$version" "$cluster" start
admin() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -tAc "$1"; }
[ "$(admin "SELECT 1 FROM pg_roles WHERE rolname = 'backend'")" = 1 ] || admin "CREATE ROLE backend LOGIN PASSWORD 'backend'"
[ "$(admin "SELECT 1 FROM pg_database WHERE datname = 'backend'")" = 1 ] || admin "CREATE DATABASE backend OWNER backend"
