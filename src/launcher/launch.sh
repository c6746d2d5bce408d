#!/usr/bin/env bash
# Starts the app under Robolectric and runs the given commands, one per argument, or the lines of
# standard input when there are no arguments (README: "Start the app").
set -euo pipefail
config=${LAUNCH_CONFIG:+$(realpath "$LAUNCH_CONFIG")}
cd "$(dirname "$0")/../.."
if [ $# -eq 0 ]; then cmds=$(cat); else cmds=$(printf '%s\n' "$@"); fi
exec mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch="$cmds" -DlaunchConfig="${config:-}" ${LAUNCH_MVN_ARGS:-}
