#!/bin/sh
# Stand-in for AddNode.sh, the script that DockerEndpoint copies from the build host's deploy folder
# into each image (stubs/, see README.md). The working copy's user action runs it on the node
# beside its config file; no node is here, so it only names that file.
echo "AddNode: $(ls "$(dirname "$0")"/*_config_file)"
