#!/bin/sh
# Stands in for the HQ and organization servers' certificates: makes a self-signed key pair and trust store in target/standin/
set -e
cd "$(dirname "$0")/../.."
out=target/standin
[ -f $out/server.p12 ] && [ -f $out/truststore.p12 ] && exit 0
mkdir -p $out
san=$(grep -v '^#' stubs/server/hosts | awk '{for(i=2;i<=NF;i++)printf "%sdns:%s", (n++?",":""), $i}')
rm -f $out/server.p12 $out/truststore.p12 $out/server.cer
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=hq-api.corpsuite.example \
  -ext "SAN=$san" -storetype PKCS12 -keystore $out/server.p12 -storepass changeit -keypass changeit
keytool -exportcert -alias standin -keystore $out/server.p12 -storepass changeit -file $out/server.cer
keytool -importcert -noprompt -alias standin -file $out/server.cer -storetype PKCS12 -keystore $out/truststore.p12 -storepass changeit
keytool -exportcert -rfc -alias standin -keystore $out/server.p12 -storepass changeit -file $out/server.pem
