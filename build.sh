set -e
mvn -q test-compile
cd target
unzip -qo $(find ~/.m2 -name 'monitor-*.aar') classes.jar
unzip -qo classes.jar -d test-classes
cp -r ../src/main/res .
awk 'BEGIN {print "<resources>"}
/class/ {t = $5}
/0x/ {
    sub(";", "")
    if (t == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
    print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\"/>"
}
END {print "</resources>"}' $(find ../src -name R.java) > res/values/public.xml
aapt package -f -M ../src/main/AndroidManifest.xml -S res -I $(find ~/.m2 -name 'android-all-14*.jar') -F resources.ap_
cd ..
mvn test
